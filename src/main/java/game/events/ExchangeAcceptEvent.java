/*
 * Applies a pending trade when the player it was offered to accepts it. The offer must first have
 * been stored in the game's exchange data by the exchange request handler. Money and fields are
 * swapped between the two players, the applied terms are broadcast to everyone, and the exchange
 * data is replaced. An accept from anyone other than the wanted player is ignored.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.ExchangeData;
import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ExchangeAcceptEvent extends BaseEventHandler {
	private static Logger log = Logger.getLogger(ExchangeAcceptEvent.class.getName());

	private GameFactory gameFactory;
	private BytePacket exchangeApplyPacket;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);

		if (game != null && from.id == game.gameData.exchangeData.wantPlayerId) {
			log.debug("exchange accept");

			PlayerData offeredPlayer = game.gameData.getPlayer(game.gameData.exchangeData.offerPlayerId);
			PlayerData wantedPlayer = game.gameData.getPlayer(game.gameData.exchangeData.wantPlayerId);

			// This is the net money flowing from the offerer to the wanted player. Offering 300
			// and wanting 100 gives 200, so the offerer loses 200 and the wanted player gains 200.
			// A negative value moves money the other way.
			int moneyChange = game.gameData.exchangeData.offerMoney - game.gameData.exchangeData.wantMoney;

			offeredPlayer.money -= moneyChange;
			wantedPlayer.money += moneyChange;

			for (Integer offerField : game.gameData.exchangeData.offerFields) {
				Field field = game.gameField.getFieldData(offerField);
				// Offered fields pass to the wanted player, while wanted fields pass to the
				// offerer.
				field.owner = game.gameData.exchangeData.wantPlayerId;				
			}
			
			for (Integer wantField : game.gameData.exchangeData.wantFields) {
				Field field = game.gameField.getFieldData(wantField);
				field.owner = game.gameData.exchangeData.offerPlayerId;				
			}

			exchangeApplyPacket.input = new ArrayList<Object>();
			exchangeApplyPacket.input.add(game.gameData.exchangeData.wantPlayerId);
			exchangeApplyPacket.input.add(game.gameData.exchangeData.offerPlayerId);
			exchangeApplyPacket.input.add(game.gameData.exchangeData.wantMoney);
			exchangeApplyPacket.input.add(game.gameData.exchangeData.offerMoney);
			exchangeApplyPacket.input.add(game.gameData.exchangeData.wantFields);
			exchangeApplyPacket.input.add(game.gameData.exchangeData.offerFields);

			game.getSession().broadcastForAll(exchangeApplyPacket);
			// Replacing the exchange data drops the applied offer's terms, so a later accept does
			// not swap them again.
			game.gameData.exchangeData = new ExchangeData();
		}
	}


	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}

	public void setExchangeApplyPacket(BytePacket exchangeApplyPacket) {
		this.exchangeApplyPacket = exchangeApplyPacket;
	}
}
