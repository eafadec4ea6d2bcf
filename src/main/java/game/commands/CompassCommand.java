/*
 * Broadcasts to the whole game session a packet naming the current player and the field given as
 * newField. The packet must be injected through the setter before execute runs.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;

public class CompassCommand extends BaseCommand {

	private BytePacket compassPacket;

	public void execute(Game game, int newField) {
		compassPacket.input = new ArrayList<>();
		compassPacket.input.add(game.gameData.currentPlayer.userData.id);
		compassPacket.input.add(newField);    

		game.getSession().broadcastForAll(compassPacket);
	}

	public void setCompassPacket(BytePacket compassPacket) {
		this.compassPacket = compassPacket;
	}
}
