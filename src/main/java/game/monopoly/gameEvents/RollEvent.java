/*
 * Rolls the dice for the current player and moves them, handling ROLL events. A third double in a
 * row sends the player to jail without moving. A jailed player stays put until turnsInJail reaches
 * 3, and is then released and moves normally. setJail must be called before handle, because jail
 * is dereferenced on those paths.
 */
package game.monopoly.gameEvents;

import game.commands.TurnCommand;
import game.monopoly.Jail;
import game.monopoly.PlayerData;
import game.monopoly.RollData;

import org.apache.log4j.Logger;

public class RollEvent extends GameEvent
{
    private static Logger log = Logger.getLogger(RollEvent.class.getName());

    public TurnCommand turnCommand;

    private PlayerData playerData;
    private RollData rollData;
    private Jail jail;


    public RollEvent()
    {
        type = EVENTS.ROLL;
    }


    public void handle()
    {
        super.handle();
        log.debug("-------------------------------------");

        rollData = game.gameData.rollData;
        playerData = game.gameData.currentPlayer;

        // roll
        roll();

        // add turns in row
        if (rollData.isDouble)
            playerData.turnsInRow += 1;

        if (playerData.turnsInRow == 3)
        {
            // If 3 is double - jail player
            jail.jailPlayer();
            return;
        }
        else if (playerData.isJail)
        {
            // If 3 turns in jail - free player
            if (playerData.turnsInJail == 3)
            {
                jail.unjail(playerData);
            }
            else
            {
                // A jailed player does not move; the field action runs on the field they already
                // occupy.
                dispatch(EVENTS.DO_FIELD_ACTION);
                return;
            }
        }

        // player turn
        turn();
    }


    private void roll()
    {
        // set roll data to GameData
        rollData.roll();

        log.debug("RollEvent Roll result " + rollData.diceTotal + ", " + rollData);
    }


    private void turn()
    {
        playerData.currentField += rollData.diceTotal;
        // NextPlayerEvent reads this flag to give the same player another turn after a double.
        playerData.lastTurnDouble = rollData.isDouble;

        log.debug("turn " + playerData);

        // Wrap around the board after passing the last of the 40 fields
        if (playerData.currentField >= 40)
        {
            playerData.currentField -= 40;
            dispatch(EVENTS.CIRCLE_END);
        }

        turnCommand.execute(game);
        dispatch(EVENTS.DO_FIELD_ACTION);
    }


    public void setJail(Jail jail) { this.jail = jail; }
}
