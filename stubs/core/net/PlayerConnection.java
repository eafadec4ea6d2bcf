/*
 * Stand-in for the core server framework's player connection: the framework can't be had, so this
 * is a small working replacement. Packets go out as lines of text (see BytePacket).
 */
package core.net;

import core.net.packets.BytePacket;

import java.io.OutputStream;
import java.io.PrintStream;

public class PlayerConnection {

	public int id;
	private PrintStream out;

	public PlayerConnection(int id, OutputStream out) {
		this.id = id;
		this.out = new PrintStream(out, true);
	}

	public void send(BytePacket packet) {
		out.println(packet.format());
	}

	@Override
	public String toString() {
		return "PlayerConnection{id=" + id + "}";
	}
}
