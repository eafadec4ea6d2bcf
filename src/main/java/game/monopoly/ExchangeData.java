package game.monopoly;

import java.util.ArrayList;

/**
 * The exchange offered in a game and not yet accepted: who offers, who is asked, and the money
 * and fields each side gives.
 */
public class ExchangeData
{
    public int offerPlayerId;
    public int wantPlayerId;
    public int offerMoney;
    public int wantMoney;
    public ArrayList<Integer> offerFields = new ArrayList<Integer>();
    public ArrayList<Integer> wantFields = new ArrayList<Integer>();
}
