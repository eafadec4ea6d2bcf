/*
 * Runs one match of a board game: it builds a 40-field board, a GameData holding per-player state,
 * and an event dispatcher whose events receive references to the board, the data, the jail and the
 * command objects. Calls must follow the order initialize, then initGame, then start: initGame
 * adds players to the GameData that initialize creates, and start dispatches GAME_START through
 * the dispatcher that initialize creates. The public command fields are read while initialize
 * wires the events, so they must be assigned before it runs. Field trades go through
 * FieldOperations, with the owning PlayerData looked up by id in GameData.
 */
package game.monopoly;

import core.net.PlayerConnection;
import core.net.Session;

import game.commands.CompassCommand;
import game.commands.GamePlayerStatusCommand;
import game.commands.NotifyPlayerJailed;
import game.commands.TurnCommand;
import game.matchMaker.Match;
import game.monopoly.gameEvents.CircleEndEvent;
import game.monopoly.gameEvents.EVENTS;
import game.monopoly.gameEvents.FieldActionEvent;
import game.monopoly.gameEvents.GameEventsDispatcher;
import game.monopoly.gameEvents.GameStartEvent;
import game.monopoly.gameEvents.NextPlayerEvent;
import game.monopoly.gameEvents.RollEvent;
import game.monopoly.gamefield.Field;
import game.monopoly.gamefield.FieldPrice;
import game.monopoly.gamefield.GameField;
import game.monopoly.operations.FieldOperations;

import java.util.Vector;

public class Game {

    /**
     * Board built by createGameField during initialize; null until then.
     */
    public GameField gameField;
    /**
     * Replaced by a fresh GameData on each initialize call, so players added through initGame
     * before a later initialize are lost.
     */
    public GameData gameData;
    public int gameId;
    private Session session;
    /**
     * Copy of the match's connection list made in initGame; null before that, so containsPlayer
     * requires initGame to have run.
     */
    private Vector<PlayerConnection> playersList;
    public GameEventsDispatcher dispatcher;
    /**
     * These command objects are never created here. initialize hands turnCommand and
     * gamePlayerStatusCommand to events by reference at that moment, so reassigning these fields
     * afterwards does not reach those events.
     */
    public GamePlayerStatusCommand gamePlayerStatusCommand;
    public TurnCommand turnCommand;
    public CompassCommand compassCommand;
    public NotifyPlayerJailed notifyPlayerJailed;
    /**
     * One instance shared by sellField, upgradeField and buyOperation.
     */
    private FieldOperations fieldOperations = new FieldOperations();
    public Jail jail;

    public Game(int id){
        this.gameId = id;
        // The jail exists from construction, so initialize can pass it to the roll event.
        this.jail = new Jail(this);
    }

    /**
     * Sells the field with the given id on behalf of its recorded owner, then rechecks monopoly
     * for the field's group because the sale can break a complete set. The owner comes from
     * GameData.getPlayer(f.owner), which returns null when that id is not in the current players
     * list.
     */
    public void sellField(int fieldId){
        Field f = gameField.getFieldData(fieldId);
        fieldOperations.sell(f,gameData.getPlayer(f.owner));
        gameField.getGroupFor(fieldId).checkMonopoly();
    }

    /**
     * No monopoly recheck follows here; in this class only buying and selling are followed by
     * checkMonopoly.
     */
    public void upgradeField(int fieldId){
        Field f = gameField.getFieldData(fieldId);
        fieldOperations.upgrade(f,gameData.getPlayer(f.owner));
    }

    /**
     * Buys the field the current player stands on, for that player, then rechecks that field's
     * group so that completing a set is detected. gameData.currentPlayer must be non-null, and
     * this class never assigns it.
     */
    public void buyOperation(){
        fieldOperations.buy(gameField.getFieldData(gameData.currentPlayer.currentField),gameData.currentPlayer);
        gameField.getGroupFor(gameData.currentPlayer.currentField).checkMonopoly();
    }

    public boolean containsPlayer(PlayerConnection player){
        return playersList.contains(player);
    }

    /**
     * Requires initialize to have run, since dispatcher is null before that.
     */
    public void start(){
        dispatcher.dispatch(EVENTS.GAME_START);
    }

    /**
     * The board and GameData are built first because the field-action and circle-end events
     * receive references to them. The dispatcher is given this game, and each of the five events
     * is then registered once.
     */
    public void initialize(){
        this.createGameField();
        this.gameData = new GameData();
        this.dispatcher = new GameEventsDispatcher(this);

        GameStartEvent gameStartEvent = new GameStartEvent();
        NextPlayerEvent nextPlayerEvent = new NextPlayerEvent();
        RollEvent rollEvent = new RollEvent();
        // Copies the current turnCommand reference, which is null if it has not been assigned yet.
        rollEvent.turnCommand = this.turnCommand;
        rollEvent.setJail(this.jail);

        FieldActionEvent fieldActionEvent = new FieldActionEvent();
        fieldActionEvent.gameField = gameField;
        fieldActionEvent.gameData = gameData;
        fieldActionEvent.gamePlayerStatusCommand = gamePlayerStatusCommand;

        CircleEndEvent circleEndEvent = new CircleEndEvent();
        circleEndEvent.gameData = gameData;

        dispatcher.addEvent(gameStartEvent);
        dispatcher.addEvent(nextPlayerEvent);
        dispatcher.addEvent(rollEvent);
        dispatcher.addEvent(fieldActionEvent);
        dispatcher.addEvent(circleEndEvent);

    }

    /**
     * Defines each of ids 0 to 39 exactly once, matching setSize(40). Fields whose third
     * constructor argument is -1 get price data; the others carry a different non-negative value
     * and no prices. City fields each get six level prices, and a city's first price never falls
     * along the board: tekirdag at id 1 starts at 60000, istanbul at id 39 at 400000.
     */
    private void createGameField(){
        this.gameField = new GameField();
        this.gameField.setSize(40);
        this.gameField.initialize();
        // Start sits at id 0, where every PlayerData begins because currentField defaults to 0.
        this.gameField.setFieldData(new Field("Start",0,0));
        this.gameField.setFieldData(new Field("tekirdag",1,-1)).setPriceData(
                new FieldPrice(60000,50000,100000).addLevelPrice(2000).addLevelPrice(
                        10000).addLevelPrice(30000).addLevelPrice(90000).addLevelPrice(160000).addLevelPrice(
                        250000)
        );
        this.gameField.setFieldData(new Field("Pay and go",2,11));
        this.gameField.setFieldData(new Field("canakkale",3,-1)).setPriceData(
                new FieldPrice(60000,50000,100000).addLevelPrice(4000).addLevelPrice(
                        20000).addLevelPrice(60000).addLevelPrice(180000).addLevelPrice(320000).addLevelPrice(
                        450000)
        );
        this.gameField.setFieldData(new Field("Compass",4,8));
        // The fields at ids 5, 15, 25 and 35 share one price set: first value 200000, two zeros,
        // and four level prices instead of six. They form the last group below.
        this.gameField.setFieldData(new Field("kara yolu",5,-1)).setPriceData(
                new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(
                        50000).addLevelPrice(100000).addLevelPrice(200000)
        );
        this.gameField.setFieldData(new Field("sivas",6,-1)).setPriceData(
                new FieldPrice(100000,50000,100000).addLevelPrice(6000).addLevelPrice(
                        30000).addLevelPrice(90000).addLevelPrice(270000).addLevelPrice(400000).addLevelPrice(
                        550000)
        );
        this.gameField.setFieldData(new Field("erzurum",7,-1)).setPriceData(
                new FieldPrice(100000,50000,100000).addLevelPrice(6000).addLevelPrice(
                        30000).addLevelPrice(90000).addLevelPrice(270000).addLevelPrice(400000).addLevelPrice(
                        550000)
        );
        this.gameField.setFieldData(new Field("Surprize",8,6));
        this.gameField.setFieldData(new Field("malatya",9,-1)).setPriceData(
                new FieldPrice(120000,50000,100000).addLevelPrice(8000).addLevelPrice(
                        40000).addLevelPrice(100000).addLevelPrice(300000).addLevelPrice(450000).addLevelPrice(
                        600000)
        );
        this.gameField.setFieldData(new Field("cete reket",10,12));
        this.gameField.setFieldData(new Field("diyarbakir",11,-1)).setPriceData(
                new FieldPrice(140000,100000,200000).addLevelPrice(10000).addLevelPrice(
                        50000).addLevelPrice(150000).addLevelPrice(450000).addLevelPrice(625000).addLevelPrice(
                        750000)
        );
        this.gameField.setFieldData(new Field("Borsa",12,4));
        this.gameField.setFieldData(new Field("sanliurfa",13,-1)).setPriceData(
                new FieldPrice(140000,100000,200000).addLevelPrice(10000).addLevelPrice(
                        50000).addLevelPrice(150000).addLevelPrice(450000).addLevelPrice(625000).addLevelPrice(
                        750000)
        );
        this.gameField.setFieldData(new Field("mardin",14,-1)).setPriceData(
                new FieldPrice(160000,100000,200000).addLevelPrice(12000).addLevelPrice(
                        60000).addLevelPrice(180000).addLevelPrice(500000).addLevelPrice(700000).addLevelPrice(
                        900000)
        );
        this.gameField.setFieldData(new Field("demir yolu",15,-1)).setPriceData(
                new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(
                        50000).addLevelPrice(100000).addLevelPrice(200000)
        );
        this.gameField.setFieldData(new Field("kayseri",16,-1)).setPriceData(
                new FieldPrice(180000,100000,200000).addLevelPrice(14000).addLevelPrice(
                        70000).addLevelPrice(200000).addLevelPrice(550000).addLevelPrice(750000).addLevelPrice(
                        950000)
        );
        this.gameField.setFieldData(new Field("kahve fali",17,5));
        this.gameField.setFieldData(new Field("eskisehir",18,-1)).setPriceData(
                new FieldPrice(180000,100000,200000).addLevelPrice(14000).addLevelPrice(
                        70000).addLevelPrice(200000).addLevelPrice(550000).addLevelPrice(750000).addLevelPrice(
                        950000)
        );
        this.gameField.setFieldData(new Field("konya",19,-1)).setPriceData(
                new FieldPrice(200000,100000,200000).addLevelPrice(16000).addLevelPrice(
                        80000).addLevelPrice(220000).addLevelPrice(600000).addLevelPrice(800000).addLevelPrice(
                        1000000)
        );
        this.gameField.setFieldData(new Field("para agaci",20,13));
        this.gameField.setFieldData(new Field("mersin",21,-1)).setPriceData(
                new FieldPrice(220000,150000,300000).addLevelPrice(18000).addLevelPrice(
                        90000).addLevelPrice(250000).addLevelPrice(700000).addLevelPrice(875000).addLevelPrice(
                        1050000)
        );
        this.gameField.setFieldData(new Field("adana",22,-1)).setPriceData(
                new FieldPrice(220000,150000,300000).addLevelPrice(18000).addLevelPrice(
                        90000).addLevelPrice(250000).addLevelPrice(700000).addLevelPrice(875000).addLevelPrice(
                        1050000)
        );
        this.gameField.setFieldData(new Field("Bonus",23,3));
        this.gameField.setFieldData(new Field("antalya",24,-1)).setPriceData(
                new FieldPrice(240000,150000,300000).addLevelPrice(20000).addLevelPrice(
                        100000).addLevelPrice(300000).addLevelPrice(750000).addLevelPrice(925000).addLevelPrice(
                        1100000)
        );
        this.gameField.setFieldData(new Field("deniz yolu",25,-1)).setPriceData(
                new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(
                        50000).addLevelPrice(100000).addLevelPrice(200000)
        );
        this.gameField.setFieldData(new Field("denizli",26,-1)).setPriceData(
                new FieldPrice(260000,150000,300000).addLevelPrice(22000).addLevelPrice(
                        110000).addLevelPrice(330000).addLevelPrice(800000).addLevelPrice(975000).addLevelPrice(
                        1100000)
        );
        this.gameField.setFieldData(new Field("Surprize",27,6));
        this.gameField.setFieldData(new Field("manisa",28,-1)).setPriceData(
                new FieldPrice(260000,150000,300000).addLevelPrice(22000).addLevelPrice(
                        110000).addLevelPrice(330000).addLevelPrice(800000).addLevelPrice(975000).addLevelPrice(
                        1100000)
        );
        this.gameField.setFieldData(new Field("izmir",29,-1)).setPriceData(
                new FieldPrice(280000,150000,300000).addLevelPrice(24000).addLevelPrice(
                        120000).addLevelPrice(360000).addLevelPrice(850000).addLevelPrice(1025000).addLevelPrice(
                        1200000)
        );
        this.gameField.setFieldData(new Field("Prison",30,15));
        this.gameField.setFieldData(new Field("giresun",31,-1)).setPriceData(
                new FieldPrice(300000,200000,400000).addLevelPrice(26000).addLevelPrice(
                        130000).addLevelPrice(390000).addLevelPrice(900000).addLevelPrice(1100000).addLevelPrice(
                        1275000)
        );
        this.gameField.setFieldData(new Field("mafya",32,10));
        this.gameField.setFieldData(new Field("rize",33,-1)).setPriceData(
                new FieldPrice(300000,200000,400000).addLevelPrice(26000).addLevelPrice(
                        130000).addLevelPrice(390000).addLevelPrice(900000).addLevelPrice(1100000).addLevelPrice(
                        1275000)
        );
        this.gameField.setFieldData(new Field("trabzon",34,-1)).setPriceData(
                new FieldPrice(320000,200000,400000).addLevelPrice(28000).addLevelPrice(
                        150000).addLevelPrice(450000).addLevelPrice(1000000).addLevelPrice(1200000).addLevelPrice(
                        1400000)
        );
        this.gameField.setFieldData(new Field("hava yolu",35,-1)).setPriceData(
                new FieldPrice(200000,0,0).addLevelPrice(25000).addLevelPrice(
                        50000).addLevelPrice(100000).addLevelPrice(200000)
        );
        this.gameField.setFieldData(new Field("ask",36,14));
        this.gameField.setFieldData(new Field("ankara",37,-1)).setPriceData(
                new FieldPrice(350000,250000,500000).addLevelPrice(35000).addLevelPrice(
                        175000).addLevelPrice(500000).addLevelPrice(1100000).addLevelPrice(1300000).addLevelPrice(
                        1700000)
        );
        this.gameField.setFieldData(new Field("vergi daires",38,9));
        this.gameField.setFieldData(new Field("istanbul",39,-1)).setPriceData(
                new FieldPrice(400000,250000,500000).addLevelPrice(50000).addLevelPrice(
                        200000).addLevelPrice(600000).addLevelPrice(1400000).addLevelPrice(1700000).addLevelPrice(
                        2000000)
        );

        // Every id listed in a group must be a priced field defined above. sellField and
        // buyOperation reach these groups through getGroupFor.
        gameField.addGroup(new Integer[] {1,3},1);
        // The middle city groups have three members, while the groups at ids {1,3} and {37,39}
        // have only two. Every group is given the same second argument, 1.
        gameField.addGroup(new Integer[] {6,7,9},1);
        gameField.addGroup(new Integer[] {11,13,14},1);
        gameField.addGroup(new Integer[] {16,18,19},1);
        gameField.addGroup(new Integer[] {21,22,24},1);
        gameField.addGroup(new Integer[] {26,28,29},1);
        gameField.addGroup(new Integer[] {31,33,34},1);
        gameField.addGroup(new Integer[] {37,39},1);
        // These four ids carry identical price data, unlike the city groups.
        gameField.addGroup(new Integer[] {5,15,25,35},1);
    }

    /**
     * Must run after initialize, since it adds to the GameData that initialize creates. The clone
     * is a shallow copy of the Vector: later changes to the match's list do not change this game's
     * players, but the connection objects themselves are shared. Each connection becomes one new
     * PlayerData with default money and position, added in the match's order. Calling initGame
     * twice adds every player again.
     */
    public void initGame(Match m){

        playersList = (Vector<PlayerConnection>) m.getPlayersList().clone();

        for (PlayerConnection p: playersList){
            PlayerData pd = new PlayerData();
            pd.userData = p;
            gameData.addPlayer(pd);
        }

    }

    public void setSession(Session session){
        this.session = session;
    }

    public Session getSession(){
        return session;
    }

}
