/*
 * Holds the shared state of one game: players, the current player, the turn counter, and roll and
 * exchange data. addPlayer puts each PlayerData into both lists, while getPlayer searches only
 * currentPlayersList by connection id and returns null when none matches.
 */
package game.monopoly;

import java.util.ArrayList;

public class GameData {
    public ExchangeData exchangeData = new ExchangeData();
    public PlayerData currentPlayer;
    public ArrayList<PlayerData> currentPlayersList = new ArrayList<PlayerData>();
    public ArrayList<PlayerData> playersList = new ArrayList<PlayerData>();
    public int turn = 0;
    public RollData rollData = new RollData();


    public void addPlayer(PlayerData player){
        this.currentPlayersList.add(player);
        this.playersList.add(player);
    }

    public PlayerData getPlayer(int id){
        for (PlayerData pd: this.currentPlayersList){
            if (pd.userData.id == id){
                return pd;
            }
        }
        return null;
    }
}
