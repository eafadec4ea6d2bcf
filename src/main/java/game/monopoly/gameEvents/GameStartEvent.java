package game.monopoly.gameEvents;

import org.apache.log4j.Logger;

/**
 * Starts the game: the first player of the list rolls.
 */
public class GameStartEvent extends GameEvent
{
    private static Logger log = Logger.getLogger(GameStartEvent.class.getName());

    public GameStartEvent()
    {
        type = EVENTS.GAME_START;
    }

    public void handle()
    {
        super.handle();
        log.debug("GameStartEvent " + game.gameData.currentPlayersList);
        dispatch(EVENTS.NEXT_PLAYER);
    }
}
