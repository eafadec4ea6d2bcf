/*
 * Stand-in for the core server framework's packet handler: the framework can't be had, so this is
 * a small working replacement.
 */
package core.events;

import core.net.PlayerConnection;
import core.net.packets.BytePacket;

public abstract class BaseEventHandler {

	public abstract void handle(BytePacket packet, PlayerConnection from);
}
