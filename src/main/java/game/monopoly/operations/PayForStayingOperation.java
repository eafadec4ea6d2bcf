/*
 * Moves a rent amount from the paying player to the owner, so the two players' combined money is
 * unchanged; the payer's balance may go negative.
 */
package game.monopoly.operations;

import game.monopoly.PlayerData;

import org.apache.log4j.Logger;

public class PayForStayingOperation
{
    private static Logger log = Logger.getLogger(PayForStayingOperation.class.getName());

    /**
     * The rent goes from the payer to the owner.
     */
    public void pay(PlayerData payer, PlayerData owner, int price)
    {
        log.debug("PayForStayingOperation.pay " + price + " from " + payer + " to " + owner);
        payer.money -= price;
        owner.money += price;
    }
}
