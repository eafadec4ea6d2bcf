package game.monopoly.operations;

import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;

import org.apache.log4j.Logger;

public class FieldOperations
{
    private static Logger log = Logger.getLogger(FieldOperations.class.getName());

    public void buy(Field field, PlayerData buyer)
    {
        log.debug("FieldOperations.buy " + buyer + ", " + field);
        field.owner = buyer.userData.id;
        buyer.money -= field.getBuyPrice();
    }

    public void upgrade(Field fieldData, PlayerData owner)
    {
        log.debug("FieldOperations.upgrade " + fieldData);
        // At maxLevel this does nothing. The level is raised first, so the price charged is for
        // the new level, and reaching maxLevel charges holdingPrice.
        if (fieldData.level != fieldData.maxLevel)
        {
            fieldData.level += 1;
            owner.money -= fieldData.getUpgradePrice();
        }
    }

    public void sell(Field field, PlayerData owner)
    {
        log.debug("FieldOperations.sell " + field + ", " + owner);
        // Removes one level, or releases ownership at level 0. The refund is computed before the
        // change, so each sale returns half of what the level being sold cost.
        owner.money += field.getSellPrice();
        if (field.level > 0)
        {
            field.level -= 1;
        }
        else
        {
            field.owner = -1;
        }
    }
}
