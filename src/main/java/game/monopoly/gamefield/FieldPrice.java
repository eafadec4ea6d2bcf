package game.monopoly.gamefield;

import java.util.ArrayList;

/**
 * The prices of one field: buying it, each upgrade, the last upgrade (holding), and the rent for
 * each level.
 */
public class FieldPrice
{
    public int buyPrice;
    public int upgradePrice;
    public int holdingPrice;
    public ArrayList<Integer> levelStayingPrices = new ArrayList<Integer>();

    public FieldPrice(int buyPrice, int upgradePrice, int holdingPrice)
    {
        this.buyPrice = buyPrice;
        this.upgradePrice = upgradePrice;
        this.holdingPrice = holdingPrice;
    }

    /**
     * Appends the rent of the next level and returns this object, so calls can be chained.
     */
    public FieldPrice addLevelPrice(int price)
    {
        levelStayingPrices.add(price);
        return this;
    }
}
