package game.commands;

/**
 * The base of the commands that send a game's packets to its players.
 */
public abstract class BaseCommand {
}
