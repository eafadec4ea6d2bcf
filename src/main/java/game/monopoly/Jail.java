package game.monopoly;

import org.apache.log4j.Logger;

/**
 * Puts the current player in jail on the Prison field and lets players out.
 */
public class Jail
{
    private static Logger log = Logger.getLogger(Jail.class.getName());

    public static final int PRISON_FIELD = 30;
    public static final int UNJAIL_PRICE = 50000;

    private Game game;

    public Jail(Game game)
    {
        this.game = game;
    }

    /**
     * Moves the current player to the Prison field and jails them; the turn passes on.
     */
    public void jailPlayer()
    {
        PlayerData player = game.gameData.currentPlayer;
        log.debug("jail " + player);
        player.currentField = PRISON_FIELD;
        player.isJail = true;
        player.turnsInJail = 0;
        player.lastTurnDouble = false;
        game.notifyPlayerJailed.execute(game);
    }

    /**
     * A player who lands on Prison is jailed; a player already jailed is announced again.
     */
    public void doJailFieldAction()
    {
        if (game.gameData.currentPlayer.isJail)
        {
            game.notifyPlayerJailed.execute(game);
        }
        else
        {
            jailPlayer();
        }
    }

    public void unjail(PlayerData player)
    {
        log.debug("unjail " + player);
        player.isJail = false;
        player.turnsInJail = 0;
    }

    public void payForUnjail(PlayerData player)
    {
        player.money -= UNJAIL_PRICE;
        unjail(player);
    }

    /**
     * Frees the current player when the last roll is a double.
     */
    public void tryUnjail(GameData gameData)
    {
        if (gameData.rollData.isDouble)
        {
            unjail(gameData.currentPlayer);
        }
    }
}
