package game.monopoly.operations;

import game.monopoly.Game;
import game.monopoly.PlayerData;

import java.util.Random;

import org.apache.log4j.Logger;

public class CompassFieldOperation
{
    private static Logger log = Logger.getLogger(CompassFieldOperation.class.getName());

    private Random random = new Random();

    /**
     * Moves the player to a random field of the 40 and tells everyone.
     */
    public void doCompass(PlayerData player, Game game)
    {
        player.currentField = random.nextInt(40);
        log.debug("CompassFieldOperation.doCompass " + player);
        game.compassCommand.execute(game, player.currentField);
    }
}
