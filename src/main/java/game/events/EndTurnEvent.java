/*
 * Handles a client's end-turn packet by finding the sender's game through the shared factory and
 * dispatching NEXT_PLAYER to it. A sender not yet in a game is ignored, so a player still waiting
 * for a match gets no reply.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.gameEvents.EVENTS;

import org.apache.log4j.Logger;

public class EndTurnEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(EndTurnEvent.class.getName());

	private GameFactory gameFactory;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);
		if (game != null) {
			log.debug("End turn " + from.id);
			game.dispatcher.dispatch(EVENTS.NEXT_PLAYER);
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
