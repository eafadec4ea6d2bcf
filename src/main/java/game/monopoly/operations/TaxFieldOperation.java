/*
 * Takes the fixed tax of 100000 from the given player's money without checking whether they can
 * pay.
 */
package game.monopoly.operations;

import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

public class TaxFieldOperation
{
    private static Logger log = Logger.getLogger(TaxFieldOperation.class.getName());

    public static final int TAX = 100000;

    public void getTax(PlayerData player)
    {
        log.debug("TaxFieldOperation.getTax " + player);
        player.money -= TAX;
    }
}
