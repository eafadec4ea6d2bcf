/*
 * Resolves what happens when the current player lands on a board field, handling DO_FIELD_ACTION
 * events. handle looks up the player's field through gameField and branches on the field's numeric
 * type to a jail action, a bonus, tax or compass operation, or nothing. For any other type it
 * charges the staying price when the field is owned by someone else. After the branch,
 * gamePlayerStatusCommand runs against the shared game, except on the jail and compass paths,
 * which return early.
 */
package game.monopoly.gameEvents;

import game.commands.GamePlayerStatusCommand;
import game.commands.TurnCommand;
import game.monopoly.GameData;
import game.monopoly.PlayerData;
import game.monopoly.gamefield.Field;
import game.monopoly.gamefield.GameField;
import game.monopoly.operations.BonusFieldOperation;
import game.monopoly.operations.CompassFieldOperation;
import game.monopoly.operations.PayForStayingOperation;
import game.monopoly.operations.TaxFieldOperation;

import org.apache.log4j.Logger;

public class FieldActionEvent extends GameEvent
{
    private static Logger log = Logger.getLogger(FieldActionEvent.class.getName());

    /**
     * These public collaborators are assigned from outside; gameData, gameField and
     * gamePlayerStatusCommand must be set before handle runs, since it dereferences each of them.
     */
    public TurnCommand turnCommand;
    public GamePlayerStatusCommand gamePlayerStatusCommand;
    public GameData gameData;
    public GameField gameField;

    public PayForStayingOperation payForStayingOperation = new PayForStayingOperation();
    public BonusFieldOperation bonusFieldOperation = new BonusFieldOperation();
    public TaxFieldOperation taxFieldOperation = new TaxFieldOperation();
    public CompassFieldOperation compassFieldOperation = new CompassFieldOperation();


    public FieldActionEvent()
    {
        type = EVENTS.DO_FIELD_ACTION;
    }

    public void handle()
    {
        super.handle();
        PlayerData currentPlayer = gameData.currentPlayer;
        Field currentField = gameField.getFieldData(currentPlayer.currentField);
        log.debug("FieldActionEvent " + currentField);

        // Check jail logic
        if (currentField.type == 15)
        {
            // Returns right after the jail action, so the status command below is not executed on
            // this path.
            game.jail.doJailFieldAction();
            return;
        }
        else if (currentField.type == 3)
        {
            // Nothing happens here

        }
        else if (currentField.type == 13)
        {
            bonusFieldOperation.doMoneyTree(currentPlayer);
        }
        else if (currentField.type == 4)
        {
            // Nothing happens here

        }
        else if (currentField.type == 5)
        {
            bonusFieldOperation.doCoffeeBonus(currentPlayer);
        }
        else if (currentField.type == 9)
        {
            taxFieldOperation.getTax(currentPlayer);
        }
        else if (currentField.type == 10)
        {
            // Nothing happens here
        }
        else if (currentField.type == 8)
        {
            compassFieldOperation.doCompass(currentPlayer, game);
            // A second DO_FIELD_ACTION is dispatched so that the field the player occupies after
            // doCompass gets its own action pass; returning here skips the status command for this
            // pass.
            dispatch(EVENTS.DO_FIELD_ACTION);
            return;
        }
        else if (currentField.type == 11)
        {
            bonusFieldOperation.doNegativeBonus(currentPlayer);
        }
        else if (currentField.type == 14)
        {
            // Nothing happens here
        }
        else if (currentField.type == 6)
        {
            bonusFieldOperation.doBonus(currentPlayer);
        }
        else
        {
            // Check current owner
            if (currentField.owner != -1 && currentField.owner != currentPlayer.userData.id)
            {
                log.debug("pay for staying " + currentField);
                payForStayingOperation.pay(currentPlayer, gameData.getPlayer(currentField.owner), currentField.getStayingPrice());
            }
        }

        gamePlayerStatusCommand.execute(game);
    }
}
