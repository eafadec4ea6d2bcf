package game.monopoly.gameEvents;

/**
 * The types under which a game's events are filed in its dispatcher.
 */
public enum EVENTS
{
    GAME_START,
    NEXT_PLAYER,
    ROLL,
    DO_FIELD_ACTION,
    CIRCLE_END
}
