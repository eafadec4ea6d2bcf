/*
 * Tells all session members which player is jailed by broadcasting the current player's id. The
 * injected packet is reused, so its input list is rebuilt on every execute.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.PlayerData;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class NotifyPlayerJailed extends BaseCommand {

	private BytePacket jailNotifyPacket;
	private static Logger log = Logger.getLogger(NotifyPlayerJailed.class.getName());

	public void execute(Game game) {
		// The jailed player is whoever holds the turn, not a player passed in by the caller.
		PlayerData playerData = game.gameData.currentPlayer;

		jailNotifyPacket.input = new ArrayList<Object>();
		jailNotifyPacket.input.add(playerData.userData.id);
		log.debug("jail notify " + playerData.userData.id);

		game.getSession().broadcastForAll(jailNotifyPacket);
	}

	public void setJailNotifyPacket(BytePacket jailNotifyPacket) {
		this.jailNotifyPacket = jailNotifyPacket;
	}
}
