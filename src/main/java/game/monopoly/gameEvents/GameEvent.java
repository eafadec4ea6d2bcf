package game.monopoly.gameEvents;

import game.monopoly.Game;

import org.apache.log4j.Logger;

/**
 * The base of a game's events. The dispatcher gives each event its game when the event is added.
 */
public class GameEvent
{
    private static Logger log = Logger.getLogger(GameEvent.class.getName());

    public Game game;
    public EVENTS type;

    public void handle()
    {
        log.debug("handle " + type + " in game " + game.gameId);
    }

    public void dispatch(EVENTS type)
    {
        game.dispatcher.dispatch(type);
    }
}
