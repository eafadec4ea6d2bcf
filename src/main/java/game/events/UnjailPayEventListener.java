/*
 * Handles paying bail, but only when the sender is the current player. Payment goes through the
 * jail, the sender's id is broadcast with the sender passed along, and a ROLL event is then
 * dispatched so the turn continues.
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

public class UnjailPayEventListener extends BaseEventHandler {

	private static Logger log = Logger.getLogger(UnjailPayEventListener.class.getName());

	private GameFactory gameFactory;

	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);
		if (game != null && game.gameData.currentPlayer.userData.id == from.id) {
			log.debug("Unjail pay " + from.id + ", " + game.gameData.playersList);

			game.jail.payForUnjail(game.gameData.getPlayer(from.id));

			packet.input = new ArrayList<Object>();
			packet.input.add(from.id);

			game.getSession().broadcast(packet, from);

			// currentPlayer is set to the player found by the sender's id before ROLL is
			// dispatched, so the roll acts on that player.
			game.gameData.currentPlayer = game.gameData.getPlayer(from.id);

			game.dispatcher.dispatch(EVENTS.ROLL);
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
