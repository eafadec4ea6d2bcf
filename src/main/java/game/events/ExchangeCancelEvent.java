/*
 * Forwards a cancel packet unchanged to the player who made the pending offer, found by
 * offerPlayerId in the game's exchange data. Any sender who is in a game triggers it, and the
 * stored offer is left as it is.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;

import org.apache.log4j.Logger;

public class ExchangeCancelEvent extends BaseEventHandler {

	private static Logger log = Logger.getLogger(ExchangeCancelEvent.class.getName());

	private GameFactory gameFactory;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);
		
		if (game != null) {
			game.getSession().get(game.gameData.exchangeData.offerPlayerId).send(packet);
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
