/*
 * Chooses whose turn is next and then always dispatches ROLL. With no current player, the first
 * player in currentPlayersList starts. A player whose last roll was a double keeps the turn.
 * Otherwise the turn passes to the next player in list order, wrapping from the last back to the
 * first.
 */
package game.monopoly.gameEvents;

import game.monopoly.GameData;

import org.apache.log4j.Logger;

public class NextPlayerEvent extends GameEvent
{
    private GameData gameData;
    private static Logger log = Logger.getLogger(NextPlayerEvent.class.getName());

    public NextPlayerEvent()
    {
        type = EVENTS.NEXT_PLAYER;
    }

    public void handle() {
        super.handle();

        gameData = game.gameData;
        log.debug("NextPlayerEvent");
        if (gameData.currentPlayer == null)
        {
            gameData.currentPlayer = gameData.currentPlayersList.get(0);
            log.debug("new player " + gameData.currentPlayer);
        }
        else if (gameData.currentPlayer.lastTurnDouble)
        {
            log.debug("last turn double");
            // Only the flag is cleared; turnsInRow is kept, so RollEvent can keep counting
            // consecutive doubles.
            gameData.currentPlayer.lastTurnDouble = false; // Player turn again
        }
        else
        {
            gameData.currentPlayer.lastTurnDouble = false;
            // The outgoing player's jail counter rises by one and the double streak restarts;
            // RollEvent releases a jailed player when this counter is 3.
            gameData.currentPlayer.turnsInJail += 1;
            gameData.currentPlayer.turnsInRow = 0;

            for (int i = 0; i < gameData.currentPlayersList.size(); i++)
            {
                // Players are matched by reference. With three players, index 2 hands over to
                // index 0. If the current player is not in the list, the turn does not change.
                if (gameData.currentPlayersList.get(i) == gameData.currentPlayer)
                {
                    if (i == gameData.currentPlayersList.size() - 1)
                    {
                        log.debug("old player " + gameData.currentPlayer + " new player " + gameData.currentPlayersList.get(0));
                        gameData.currentPlayer = gameData.currentPlayersList.get(0); // change player
                    }
                    else
                    {
                        log.debug("old player " + gameData.currentPlayer + " new player " + gameData.currentPlayersList.get(i+1));
                        gameData.currentPlayer = gameData.currentPlayersList.get(i+1);
                    }
                    break;
                }
            }
        }

        dispatch(EVENTS.ROLL);
    }
}
