/*
 * Records a trade offer from the sender and passes it on to the targeted player. The incoming
 * packet lists the target id, wanted money, offered money, wanted fields and offered fields. These
 * values overwrite the game's single exchange data, replacing any earlier pending offer, and the
 * accept handler applies them later.
 */
package game.events;

import core.events.BaseEventHandler;
import core.net.PlayerConnection;
import core.net.packets.BytePacket;

import game.monopoly.Game;
import game.monopoly.GameFactory;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ExchangeEvent extends BaseEventHandler {
	private static Logger log = Logger.getLogger(ExchangeEvent.class.getName());

	private GameFactory gameFactory;

	@Override
	public void handle(BytePacket packet, PlayerConnection from) {
		Game game = gameFactory.getGameByPlayer(from);

		if (game != null) {
			// Each cast expects exactly this order and these types, and a mismatch throws.
			int wantPlayerId = (Integer)packet.output.get(0);
			int wantMoney = (Integer)packet.output.get(1);
			int offerMoney = (Integer)packet.output.get(2);
			ArrayList<Integer> wantFields = (ArrayList<Integer>)packet.output.get(3);
			ArrayList<Integer> offerFields = (ArrayList<Integer>)packet.output.get(4);

			// The sender becomes the offerer, so the accept handler knows whose money and fields
			// move.
			game.gameData.exchangeData.offerPlayerId = from.id;
			game.gameData.exchangeData.wantPlayerId = wantPlayerId;
			game.gameData.exchangeData.offerMoney = offerMoney;
			game.gameData.exchangeData.wantMoney = wantMoney;
			game.gameData.exchangeData.offerFields = offerFields;
			game.gameData.exchangeData.wantFields = wantFields;

			log.debug("Offer a exchange " + wantPlayerId + ", " + from.id + ", " + wantMoney + ", " + offerMoney + ", " + wantFields + ", " + offerFields);

			// sending
			packet.input = new ArrayList<Object>();
			// The outgoing order replaces the target id with the offerer's id and keeps the rest
			// as received.
			packet.input.add(from.id);
			packet.input.add(wantMoney) ;
			packet.input.add(offerMoney);
			packet.input.add(wantFields);
			packet.input.add(offerFields);

			game.getSession().get(wantPlayerId).send(packet);
		}
	}


	public void setGameFactory(GameFactory gameFactory) {
		this.gameFactory = gameFactory;
	}
}
