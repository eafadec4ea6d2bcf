/*
 * Applies the fixed money changes of the bonus fields to the given player: three methods add an
 * amount and one takes an amount away.
 */
package game.monopoly.operations;

import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

public class BonusFieldOperation
{
    private static Logger log = Logger.getLogger(BonusFieldOperation.class.getName());

    public static final int MONEY_TREE_BONUS = 100000;
    public static final int COFFEE_BONUS = 50000;
    public static final int BONUS = 100000;
    /**
     * This constant is subtracted, not added, by doNegativeBonus, so the value itself stays
     * positive.
     */
    public static final int NEGATIVE_BONUS = 50000;

    public void doMoneyTree(PlayerData player)
    {
        log.debug("BonusFieldOperation.doMoneyTree " + player);
        player.money += MONEY_TREE_BONUS;
    }

    public void doCoffeeBonus(PlayerData player)
    {
        log.debug("BonusFieldOperation.doCoffeeBonus " + player);
        player.money += COFFEE_BONUS;
    }

    public void doBonus(PlayerData player)
    {
        log.debug("BonusFieldOperation.doBonus " + player);
        player.money += BONUS;
    }

    public void doNegativeBonus(PlayerData player)
    {
        log.debug("BonusFieldOperation.doNegativeBonus " + player);
        // Applies no lower bound, so a player's money can go below zero here, for example 30000 -
        // 50000 = -20000.
        player.money -= NEGATIVE_BONUS;
    }
}
