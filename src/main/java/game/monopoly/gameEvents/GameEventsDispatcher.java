package game.monopoly.gameEvents;

import game.monopoly.Game;

import java.util.EnumMap;

/**
 * Files one game's events under their types and runs the one dispatched.
 */
public class GameEventsDispatcher
{
    private Game game;
    private EnumMap<EVENTS, GameEvent> events = new EnumMap<EVENTS, GameEvent>(EVENTS.class);

    public GameEventsDispatcher(Game game)
    {
        this.game = game;
    }

    public void addEvent(GameEvent event)
    {
        event.game = game;
        events.put(event.type, event);
    }

    public void dispatch(EVENTS type)
    {
        events.get(type).handle();
    }
}
