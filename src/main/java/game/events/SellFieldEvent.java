/*
 * Sells a field for the sender's game. The field id is read from the packet, the game sells that
 * field, and then the sender's id and the field id are broadcast with the sender passed along.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class SellFieldEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(SellFieldEvent.class.getName());

	private GameFactory gameFactory;

	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);
		if (game != null) {
			// The field id is the packet's first value and must be an Integer, or the cast throws.
			int fieldId = (Integer)packet.output.get(0);

			game.sellField(fieldId);

			packet.input = new ArrayList<Object>();
			packet.input.add(from.id);
			packet.input.add(fieldId);

			game.getSession().broadcast(packet, from);
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
