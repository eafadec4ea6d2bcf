/*
 * Holds one board field's ownership, upgrade level and pricing. Buy, upgrade, sell and staying
 * prices are derived from its FieldPrice, which must be set before any price getter is called.
 */
package game.monopoly.gamefield;

public class Field
{

    public int index;
    public String name;
    /**
     * -1 means no owner; FieldOperations.sell restores it when a level-0 field is sold.
     */
    public int owner = -1;
    public int type = -1;
    public int level = 0;
    public int maxLevel = 5;
    public boolean isMonopoly = false;

    private FieldPrice priceData;

    public FieldPrice getPriceData() {
        return priceData;
    }

    public void setPriceData(FieldPrice priceData) {
        this.priceData = priceData;
    }

    public Field(String _name, int _index, int _type)
    {
        type = _type;
        index = _index;
        name = _name;
    }

    public Field(String _name, int _index)
    {
        index = _index;
        name =  _name;
    }

    public Field(String _name, int _index, int _type, int _owner)
    {
        type = _type;
        index = _index;
        owner = _owner;
        name = _name;
    }

    public int getSellPrice()
    {
        // Integer halving of the current upgrade price, or of the buy price at level 0; for
        // example, a buy price of 150 sells for 75.
        if (level != 0) return getUpgradePrice() / 2;
        else return getBuyPrice() / 2;
    }

    public int getUpgradePrice()
    {
        if (level == maxLevel) return priceData.holdingPrice;
        else return priceData.upgradePrice;
    }

    public int getBuyPrice()
    {
        return priceData.buyPrice;
    }

    public int getStayingPrice()
    {
        // levelStayingPrices needs an entry for every level from 0 through maxLevel. At level 0 a
        // monopoly doubles the price, so 10 becomes 20.
        int price = priceData.levelStayingPrices.get(level);

        if (level == 0 && isMonopoly)
            price *= 2;

        return price;
    }

    public String toString() {
        return "Field{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", owner=" + owner +
                ", type=" + type +
                '}';
    }
}
