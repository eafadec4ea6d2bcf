/*
 * Lets a jailed player roll to get out. The dice are rolled, the jail judges the roll, and the
 * roll is broadcast to everyone. On a double the current player moves; otherwise the turn passes
 * to the next player.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.gameEvents.EVENTS;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class UnjailDiceEventListener extends BaseEventHandler {

	private static Logger log = Logger.getLogger(UnjailDiceEventListener.class.getName());

	private GameFactory gameFactory;

	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);
		if (game != null) {
			game.gameData.rollData.roll();
			log.debug("Unjail dice " + from.id + ", " + game.gameData.rollData);

			game.jail.tryUnjail(game.gameData);

			packet.input = new ArrayList<Object>();
			packet.input.add(from.id);
			packet.input.add(game.gameData.rollData.dice1);
			packet.input.add(game.gameData.rollData.dice2);

			game.getSession().broadcastForAll(packet);

			if (game.gameData.rollData.isDouble) {
				// The board wraps at 40 fields. For example, a player on field 35 who rolls 4 and
				// 4 reaches 43, which becomes 3, and CIRCLE_END is dispatched.
				game.gameData.currentPlayer.currentField += game.gameData.rollData.diceTotal;

				if (game.gameData.currentPlayer.currentField >= 40) {
					game.gameData.currentPlayer.currentField -= 40;
					game.dispatcher.dispatch(EVENTS.CIRCLE_END);
				}
			} else {
				game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
			}
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
