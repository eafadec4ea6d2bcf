package game.matchMaker;

import core.net.PlayerConnection;

import java.util.Vector;

/**
 * The players gathered for one game, in the order they connected.
 */
public class Match {

	private Vector<PlayerConnection> playersList = new Vector<PlayerConnection>();

	public Vector<PlayerConnection> getPlayersList() {
		return playersList;
	}
}
