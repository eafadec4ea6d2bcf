/*
 * Broadcasts the current player's id and money to everyone in the game session. It reuses one
 * injected packet and replaces its input list on each call.
 */
package game.commands;

import core.net.packets.BytePacket;

import game.monopoly.Game;

import java.util.ArrayList;

public class GamePlayerStatusCommand extends BaseCommand {

	private BytePacket gamePlayerStatusPacket;

	public void execute(Game game) {
		// A fresh list on each call keeps values from an earlier broadcast out of this one.
		gamePlayerStatusPacket.input = new ArrayList<Object>();
		gamePlayerStatusPacket.input.add(game.gameData.currentPlayer.userData.id);
		gamePlayerStatusPacket.input.add(game.gameData.currentPlayer.money);
    
		game.getSession().broadcastForAll(gamePlayerStatusPacket);
	}

	public void setGamePlayerStatusPacket(BytePacket gamePlayerStatusPacket) {
		this.gamePlayerStatusPacket = gamePlayerStatusPacket;
	}
}
