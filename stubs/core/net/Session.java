/*
 * Stand-in for the core server framework's session, the connections of one game: the framework
 * can't be had, so this is a small working replacement.
 */
package core.net;

import core.net.packets.BytePacket;

import java.util.List;

public class Session {

	private List<PlayerConnection> connections;

	public Session(List<PlayerConnection> connections) {
		this.connections = connections;
	}

	public void broadcastForAll(BytePacket packet) {
		for (PlayerConnection connection : connections) {
			connection.send(packet);
		}
	}

	/** Sends to everyone but from. */
	public void broadcast(BytePacket packet, PlayerConnection from) {
		for (PlayerConnection connection : connections) {
			if (connection != from) {
				connection.send(packet);
			}
		}
	}

	public PlayerConnection get(int id) {
		for (PlayerConnection connection : connections) {
			if (connection.id == id) {
				return connection;
			}
		}
		return null;
	}
}
