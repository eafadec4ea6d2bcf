/*
 * Broadcasts the result of a turn to every session member: the current player's id, both dice, and
 * then the player's field.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;

public class TurnCommand extends BaseCommand {

	private BytePacket doTurnPacket;

	public void execute(Game game) {
		doTurnPacket.input = new ArrayList<Object>();
		doTurnPacket.input.add(game.gameData.currentPlayer.userData.id);
		doTurnPacket.input.add(game.gameData.rollData.dice1);
		doTurnPacket.input.add(game.gameData.rollData.dice2);
		// The field is read from the player, so the move must already be applied before execute is
		// called.
		doTurnPacket.input.add(game.gameData.currentPlayer.currentField);

		game.getSession().broadcastForAll(doTurnPacket);
	}

	public void setDoTurnPacket(BytePacket doTurnPacket) {
		this.doTurnPacket = doTurnPacket;
	}

}
