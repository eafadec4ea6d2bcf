package game.monopoly.gameEvents;

import game.monopoly.GameData;

import org.apache.log4j.Logger;

/**
 * Pays the current player for passing Start. gameData must be assigned before handle() is called.
 */
public class CircleEndEvent extends GameEvent
{
    private static Logger log = Logger.getLogger(CircleEndEvent.class.getName());

    public static final int START_BONUS = 200000;

    public GameData gameData;

    public CircleEndEvent()
    {
        type = EVENTS.CIRCLE_END;
    }

    public void handle()
    {
        super.handle();
        log.debug("CircleEndEvent " + gameData.currentPlayer);
        gameData.currentPlayer.money += START_BONUS;
    }
}
