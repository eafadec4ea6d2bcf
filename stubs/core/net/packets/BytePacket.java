/*
 * Stand-in for the core server framework's packet: the framework can't be had, so this is a small
 * working replacement. Wire format, plain text, one packet a line: the packet id, then its values
 * separated by spaces; a value is an integer or a list of integers written [1,2,3].
 */
package core.net.packets;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BytePacket {

	public int id;
	/** The values the server sends. */
	public ArrayList<Object> input = new ArrayList<Object>();
	/** The values the client sent. */
	public ArrayList<Object> output = new ArrayList<Object>();

	public BytePacket(int id) {
		this.id = id;
	}

	public static BytePacket parse(String line) {
		String[] words = line.trim().split("\\s+");
		BytePacket packet = new BytePacket(Integer.parseInt(words[0]));
		for (int i = 1; i < words.length; i++) {
			packet.output.add(words[i].startsWith("[") ? parseList(words[i]) : Integer.valueOf(words[i]));
		}
		return packet;
	}

	private static ArrayList<Integer> parseList(String word) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (String value : word.substring(1, word.length() - 1).split(",")) {
			if (!value.isEmpty()) {
				list.add(Integer.valueOf(value));
			}
		}
		return list;
	}

	public String format() {
		StringBuilder line = new StringBuilder(String.valueOf(id));
		for (Object value : input) {
			line.append(' ');
			line.append(value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]")) : value);
		}
		return line.toString();
	}
}
