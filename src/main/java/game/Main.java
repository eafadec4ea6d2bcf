/*
 * Wires up the game server and gathers connecting players into games. createServer builds the four
 * commands the server sends, with their packets, and hands them to the game factory. It then
 * registers one handler per client packet id, each holding the same factory so it can find the
 * sender's game. Each new connection goes to addPlayer, which fills the current match; once the
 * match reaches playersPerGame, the factory creates and starts a game. setGameFactory and
 * setPlayersPerGame must be called before createServer, which uses the factory at once.
 */
package game;

import core.net.PlayerConnection;
import core.net.Server;
import core.net.packets.BytePacket;

import game.commands.CompassCommand;
import game.commands.GamePlayerStatusCommand;
import game.commands.NotifyPlayerJailed;
import game.commands.TurnCommand;
import game.events.BuyFieldEvent;
import game.events.EndTurnEvent;
import game.events.ExchangeAcceptEvent;
import game.events.ExchangeCancelEvent;
import game.events.ExchangeEvent;
import game.events.SellFieldEvent;
import game.events.UnjailDiceEventListener;
import game.events.UnjailPayEventListener;
import game.events.UpgradeFieldEvent;
import game.matchMaker.Match;
import game.monopoly.GameFactory;

import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Starts the game server: java game.Main [port] [players per game]. Connecting players are
 * collected into a match; a full match gets its game, and the next players fill a new match.
 */
public class Main {

	private static Logger log = Logger.getLogger(Main.class.getName());

	// Packets a client sends; the server answers some under the same id (see README.md).
	public static final int BUY_FIELD = 1;
	public static final int SELL_FIELD = 2;
	public static final int UPGRADE_FIELD = 3;
	public static final int EXCHANGE = 4;
	public static final int EXCHANGE_ACCEPT = 5;
	public static final int EXCHANGE_CANCEL = 6;
	public static final int UNJAIL_PAY = 7;
	public static final int UNJAIL_DICE = 8;
	public static final int END_TURN = 9;
	// Packets only the server sends.
	public static final int TURN = 10;
	public static final int PLAYER_STATUS = 11;
	public static final int COMPASS = 12;
	public static final int PLAYER_JAILED = 13;
	/**
	 * Used only by the exchange-accept handler, which announces an accepted exchange under this
	 * id.
	 */
	public static final int EXCHANGE_APPLY = 14;

	private GameFactory gameFactory;
	private int playersPerGame;
	/**
	 * Holds the players still waiting for a game; it is replaced by a fresh match each time one
	 * fills.
	 */
	private Match match = new Match();

	/**
	 * The port defaults to 7777 and players per game to 2; a non-numeric argument makes
	 * Integer.parseInt throw NumberFormatException before the server starts.
	 */
	public static void main(String[] args) throws IOException {
		Main main = new Main();
		main.setGameFactory(new GameFactory());
		main.setPlayersPerGame(args.length > 1 ? Integer.parseInt(args[1]) : 2);
		main.createServer().listen(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
	}

	public Server createServer() {
		TurnCommand turnCommand = new TurnCommand();
		turnCommand.setDoTurnPacket(new BytePacket(TURN));
		GamePlayerStatusCommand gamePlayerStatusCommand = new GamePlayerStatusCommand();
		gamePlayerStatusCommand.setGamePlayerStatusPacket(new BytePacket(PLAYER_STATUS));
		CompassCommand compassCommand = new CompassCommand();
		compassCommand.setCompassPacket(new BytePacket(COMPASS));
		NotifyPlayerJailed notifyPlayerJailed = new NotifyPlayerJailed();
		notifyPlayerJailed.setJailNotifyPacket(new BytePacket(PLAYER_JAILED));

		// The factory copies these into each game it creates, so they must be set before the first
		// match fills; every game shares the same command and packet objects.
		gameFactory.setTurnCommand(turnCommand);
		gameFactory.setGamePlayerStatusCommand(gamePlayerStatusCommand);
		gameFactory.setCompassCommand(compassCommand);
		gameFactory.setNotifyPlayerJailed(notifyPlayerJailed);

		BuyFieldEvent buyFieldEvent = new BuyFieldEvent();
		buyFieldEvent.setGameFactory(gameFactory);
		SellFieldEvent sellFieldEvent = new SellFieldEvent();
		sellFieldEvent.setGameFactory(gameFactory);
		UpgradeFieldEvent upgradeFieldEvent = new UpgradeFieldEvent();
		upgradeFieldEvent.setGameFactory(gameFactory);
		ExchangeEvent exchangeEvent = new ExchangeEvent();
		exchangeEvent.setGameFactory(gameFactory);
		ExchangeAcceptEvent exchangeAcceptEvent = new ExchangeAcceptEvent();
		exchangeAcceptEvent.setGameFactory(gameFactory);
		exchangeAcceptEvent.setExchangeApplyPacket(new BytePacket(EXCHANGE_APPLY));
		ExchangeCancelEvent exchangeCancelEvent = new ExchangeCancelEvent();
		exchangeCancelEvent.setGameFactory(gameFactory);
		UnjailPayEventListener unjailPayEventListener = new UnjailPayEventListener();
		unjailPayEventListener.setGameFactory(gameFactory);
		UnjailDiceEventListener unjailDiceEventListener = new UnjailDiceEventListener();
		unjailDiceEventListener.setGameFactory(gameFactory);
		EndTurnEvent endTurnEvent = new EndTurnEvent();
		endTurnEvent.setGameFactory(gameFactory);

		// Each handler is registered under the packet id a client sends for it, 1 to 9.
		Server server = new Server();
		server.addHandler(BUY_FIELD, buyFieldEvent);
		server.addHandler(SELL_FIELD, sellFieldEvent);
		server.addHandler(UPGRADE_FIELD, upgradeFieldEvent);
		server.addHandler(EXCHANGE, exchangeEvent);
		server.addHandler(EXCHANGE_ACCEPT, exchangeAcceptEvent);
		server.addHandler(EXCHANGE_CANCEL, exchangeCancelEvent);
		server.addHandler(UNJAIL_PAY, unjailPayEventListener);
		server.addHandler(UNJAIL_DICE, unjailDiceEventListener);
		server.addHandler(END_TURN, endTurnEvent);
		// Every new connection passes through addPlayer; without this listener no match would ever
		// fill.
		server.setConnectListener(this::addPlayer);
		return server;
	}

	/**
	 * Adds the player to the waiting match; a full match gets its game and a new match begins.
	 */
	private void addPlayer(PlayerConnection player) {
		match.getPlayersList().add(player);
		log.debug("Player " + player.id + " waits, " + match.getPlayersList().size() + " of " + playersPerGame);
		// This is checked after each add, so with 2 players the second connection creates the game
		// and a third waits in the new match. A count of 0 or less never matches, since the list
		// holds at least one player here.
		if (match.getPlayersList().size() == playersPerGame) {
			gameFactory.createGame(match);
			// Starts a new match, so later players go into a list the started game was not built
			// from.
			match = new Match();
		}
	}

	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}

	public void setPlayersPerGame(int playersPerGame) {
		this.playersPerGame = playersPerGame;
	}
}
