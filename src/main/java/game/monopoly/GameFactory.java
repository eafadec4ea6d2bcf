package game.monopoly;

import core.net.PlayerConnection;
import core.net.Session;

import game.commands.CompassCommand;
import game.commands.GamePlayerStatusCommand;
import game.commands.NotifyPlayerJailed;
import game.commands.TurnCommand;
import game.matchMaker.Match;

import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Creates a game for each full match, hands it the commands, and finds the game a player is in.
 */
public class GameFactory
{
    private static Logger log = Logger.getLogger(GameFactory.class.getName());

    private ArrayList<Game> games = new ArrayList<Game>();
    private int lastGameId = 0;
    private TurnCommand turnCommand;
    private GamePlayerStatusCommand gamePlayerStatusCommand;
    private CompassCommand compassCommand;
    private NotifyPlayerJailed notifyPlayerJailed;

    /**
     * Creates the match's game and starts it, in the order that Game asks for.
     */
    public void createGame(Match match)
    {
        Game game = new Game(++lastGameId);
        game.turnCommand = turnCommand;
        game.gamePlayerStatusCommand = gamePlayerStatusCommand;
        game.compassCommand = compassCommand;
        game.notifyPlayerJailed = notifyPlayerJailed;
        game.initialize();
        game.initGame(match);
        game.setSession(new Session(match.getPlayersList()));
        games.add(game);
        log.info("Game " + game.gameId + " starts with " + match.getPlayersList());
        game.start();
    }

    /**
     * The game the player is in, or null where none is.
     */
    public Game getGameByPlayer(PlayerConnection player)
    {
        for (Game game : games)
        {
            if (game.containsPlayer(player))
            {
                return game;
            }
        }
        return null;
    }

    public void setTurnCommand(TurnCommand turnCommand)
    {
        this.turnCommand = turnCommand;
    }

    public void setGamePlayerStatusCommand(GamePlayerStatusCommand gamePlayerStatusCommand)
    {
        this.gamePlayerStatusCommand = gamePlayerStatusCommand;
    }

    public void setCompassCommand(CompassCommand compassCommand)
    {
        this.compassCommand = compassCommand;
    }

    public void setNotifyPlayerJailed(NotifyPlayerJailed notifyPlayerJailed)
    {
        this.notifyPlayerJailed = notifyPlayerJailed;
    }
}
