/*
 * Handles a buy request by finding the sender's game, running its buy operation, and then
 * rewriting the incoming packet to carry only the sender's id. The packet is broadcast with the
 * sender passed along. Requests from connections with no game are ignored.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class BuyFieldEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(BuyFieldEvent.class.getName());

	private GameFactory gameFactory;

	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);
		if (game != null) {
			game.buyOperation();

			packet.input = new ArrayList<Object>();
			packet.input.add(from.id);

			game.getSession().broadcast(packet, from);
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
