/*
 * Handles a pay-to-leave-jail request by calling the jail's payForUnjail for the current player.
 * It then broadcasts the sender's id on a separately injected packet, with the sender passed
 * along.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class PayForUnjailEventListener extends BaseEventHandler {

	private static Logger log = Logger.getLogger(PayForUnjailEventListener.class.getName());

	private GameFactory gameFactory;
	private BytePacket payForUnjailPacket;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);

		if (game != null) {
			// This pays for the player holding the turn, who is not checked against the sender.
			// The incoming packet is not reused for the reply.
			game.jail.payForUnjail(game.gameData.currentPlayer);
			payForUnjailPacket.input = new ArrayList<Object>();
			payForUnjailPacket.input.add(from.id);

			game.getSession().broadcast(payForUnjailPacket, from);
		}
	}

	public void setPayForUnjailPacket(BytePacket payForUnjailPacket) {
		this.payForUnjailPacket = payForUnjailPacket;
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
