/*
 * Starts the real server on a free port in a background thread and connects two TCP clients. It
 * checks the first turn packet and then checks that a turn packet follows END_TURN.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class MainTest {

	/**
	 * Makes up to 51 attempts, 100 ms apart, because the server thread may not be listening yet;
	 * the 5-second read timeout stops a missing packet from hanging the test.
	 */
	private Socket connect(int port) throws Exception {
		for (int tries = 0; ; tries++) {
			try {
				Socket socket = new Socket("localhost", port);
				socket.setSoTimeout(5000);
				return socket;
			} catch (ConnectException e) {
				if (tries == 50) throw e;
				Thread.sleep(100);
			}
		}
	}

	@Test
	public void twoClientsGetAGameOverTcp() throws Exception {
		int port;
		// Port 0 asks the system for a free port, which is closed again so the server can bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		Thread server = new Thread(() -> {
			try {
				Main.main(new String[] {String.valueOf(port), "2"});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// Marked as a daemon so the server thread does not keep the JVM running after the test.
		server.setDaemon(true);
		server.start();

		Socket first = connect(port);
		Socket second = connect(port);
		BufferedReader firstIn = new BufferedReader(new InputStreamReader(first.getInputStream()));
		BufferedReader secondIn = new BufferedReader(new InputStreamReader(second.getInputStream()));

		String turn = firstIn.readLine();
		String[] values = turn.split(" ");
		assertEquals("10", values[0]);
		assertEquals("1", values[1]);
		// A turn packet reads 10, the player id, both dice and the new field; starting from field
		// 0 the field equals the dice total, for example 2 and 3 put player 1 on field 5.
		assertEquals(Integer.parseInt(values[2]) + Integer.parseInt(values[3]), Integer.parseInt(values[4]));
		assertEquals(turn, secondIn.readLine());
		// the status packet, or the compass packet where the roll landed on the compass
		assertTrue(firstIn.readLine().matches("1[12] 1 \\d+"));

		new PrintStream(first.getOutputStream(), true).println(Main.END_TURN);
		String next;
		do {
			next = secondIn.readLine();
		} while (!next.startsWith("10 "));
		// Player 1 may have thrown a double and kept the turn, so either player id can come next.
		assertTrue(next.startsWith("10 1 ") || next.startsWith("10 2 "));
	}
}
