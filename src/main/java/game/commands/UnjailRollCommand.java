/*
 * Sends the current player's id and both dice of the last roll through the game session's
 * broadcastForAll, refilling one packet's input list on each call; setUnjailRollPacket must run
 * first.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;

public class UnjailRollCommand extends BaseCommand {

	private BytePacket unjailRollPacket;

	public void execute(Game game) {
		unjailRollPacket.input = new ArrayList<Object>();
		unjailRollPacket.input.add(game.gameData.currentPlayer.userData.id);
		unjailRollPacket.input.add(game.gameData.rollData.dice1);
		unjailRollPacket.input.add(game.gameData.rollData.dice2);

		game.getSession().broadcastForAll(unjailRollPacket);
	}

	public void setUnjailRollPacket(BytePacket unjailRollPacket) {
		this.unjailRollPacket = unjailRollPacket;
	}

}
