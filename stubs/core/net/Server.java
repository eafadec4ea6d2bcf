/*
 * Stand-in for the core server framework's TCP server: the framework can't be had, so this is a
 * small working replacement. It gives each client the next player id (1, 2, 3, ... in connect
 * order), reads its packets one a line and hands each to the handler registered for its id, one
 * packet at a time.
 */
package core.net;

import core.events.BaseEventHandler;
import core.net.packets.BytePacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.function.Consumer;

import org.apache.log4j.Logger;

public class Server {

	private static Logger log = Logger.getLogger(Server.class.getName());

	private HashMap<Integer, BaseEventHandler> handlers = new HashMap<Integer, BaseEventHandler>();
	private Consumer<PlayerConnection> connectListener;
	private int lastPlayerId = 0;

	public void listen(int port) throws IOException {
		ServerSocket serverSocket = new ServerSocket(port);
		log.info("Listening on port " + port);
		while (true) {
			Socket socket = serverSocket.accept();
			PlayerConnection connection = connect(socket.getOutputStream());
			new Thread(() -> read(socket, connection)).start();
		}
	}

	private void read(Socket socket, PlayerConnection connection) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				try {
					receive(connection, line);
				} catch (RuntimeException e) {
					log.error("Packet " + line + " from " + connection + " failed", e);
				}
			}
		} catch (IOException e) {
			log.debug(connection + " left: " + e.getMessage());
		}
	}

	public synchronized PlayerConnection connect(OutputStream out) {
		PlayerConnection connection = new PlayerConnection(++lastPlayerId, out);
		log.debug("Connected " + connection);
		connectListener.accept(connection);
		return connection;
	}

	public synchronized void receive(PlayerConnection from, String line) {
		BytePacket packet = BytePacket.parse(line);
		BaseEventHandler handler = handlers.get(packet.id);
		if (handler != null) {
			handler.handle(packet, from);
		}
	}

	public void addHandler(int packetId, BaseEventHandler handler) {
		handlers.put(packetId, handler);
	}

	public void setConnectListener(Consumer<PlayerConnection> connectListener) {
		this.connectListener = connectListener;
	}
}
