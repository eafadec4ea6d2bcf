/*
 * Mutable per-player state for one game, wrapping the player's connection in userData. Each player
 * starts with money 2000000 on field 0, the board's Start field. toString prints only money,
 * current field and the connection.
 */
package game.monopoly;

import core.net.PlayerConnection;

import java.util.ArrayList;

public class PlayerData {
    public ArrayList<Integer> ownFields = new ArrayList<Integer>();
    public int currentField = 0;
    public int nextField = 0;
    public int money = 2000000;
    public int capital = 0;
    public int turnsInRow = 0;
    public Boolean isJail = false;
    public int turnsInJail = 0;
    public PlayerConnection userData;
    public int sittingPlace;
    public Boolean lastTurnDouble = false;

    @Override
    public String toString(){
        return "PlayerData{" +
                "money=" + money +
                ", currentField=" + currentField +
                ", userData=" + userData +
                '}';
    }
}
