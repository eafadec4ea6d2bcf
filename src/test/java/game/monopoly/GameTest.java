/*
 * Drives a two-player game through the server's handlers, with clients writing to in-memory
 * streams so each test compares the exact lines each player received. startGame builds the server
 * through Main, and the second connection starts the game. It then resets both players and makes
 * player 1 current. dice() fixes the throws, and landOn runs a field action without a roll.
 */
package game.monopoly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.net.PlayerConnection;
import core.net.Server;

import game.Main;
import game.monopoly.gameEvents.CircleEndEvent;
import game.monopoly.gameEvents.EVENTS;
import game.monopoly.gamefield.Field;
import game.monopoly.operations.BonusFieldOperation;
import game.monopoly.operations.TaxFieldOperation;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;

/**
 * Plays a two-player game through the server's packets, with the dice set by each test.
 */
public class GameTest
{
    private GameFactory gameFactory = new GameFactory();
    private Server server;
    private ByteArrayOutputStream out1 = new ByteArrayOutputStream();
    private ByteArrayOutputStream out2 = new ByteArrayOutputStream();
    private PlayerConnection client1;
    private PlayerConnection client2;
    private Game game;
    private PlayerData player1;
    private PlayerData player2;

    @Before
    public void startGame()
    {
        Main main = new Main();
        main.setGameFactory(gameFactory);
        main.setPlayersPerGame(2);
        server = main.createServer();
        client1 = server.connect(out1);
        client2 = server.connect(out2);
        // The second connect has already filled the match, so the factory finds the game through
        // either client.
        game = gameFactory.getGameByPlayer(client1);
        player1 = game.gameData.getPlayer(1);
        player2 = game.gameData.getPlayer(2);
        // The game has started with a random roll: put both players back on Start.
        for (PlayerData player : game.gameData.playersList)
        {
            player.currentField = 0;
            player.money = 2000000;
            player.isJail = false;
            player.lastTurnDouble = false;
            player.turnsInRow = 0;
        }
        // The random opening roll may have left either player current, so player 1 is set to act
        // first.
        game.gameData.currentPlayer = player1;
        out1.reset();
        out2.reset();
    }

    /**
     * The dice throw these pairs in turn.
     */
    private void dice(int... values)
    {
        // Each roll takes the next two values, so dice(1, 2, 3, 3) gives 1+2 and then the double
        // 3+3; rolling more often than the pairs supplied throws ArrayIndexOutOfBoundsException.
        game.gameData.rollData = new RollData()
        {
            private int next = 0;

            @Override
            public void roll()
            {
                dice1 = values[next++];
                dice2 = values[next++];
                diceTotal = dice1 + dice2;
                isDouble = dice1 == dice2;
            }
        };
    }

    /**
     * Clears the stream after reading it, so later checks see only new lines.
     */
    private String sent(ByteArrayOutputStream out)
    {
        String lines = out.toString();
        out.reset();
        return lines;
    }

    private void assertSentToBoth(String lines)
    {
        assertEquals(lines, sent(out1));
        assertEquals(lines, sent(out2));
    }

    private void landOn(PlayerData player, int field)
    {
        game.gameData.currentPlayer = player;
        player.currentField = field;
        // Dispatches the field action directly, with no roll and no turn packet.
        game.dispatcher.dispatch(EVENTS.DO_FIELD_ACTION);
    }

    @Test
    public void endingTurnsPassesTheTurnRoundAndADoubleRollsAgain()
    {
        // From 38, a roll of 1+2 wraps to field 1 (41 less 40), passing Start, so player 2's
        // status includes START_BONUS.
        player2.currentField = 38;
        dice(1, 2, 3, 3, 1, 2, 2, 4);
        server.receive(client1, "9");
        assertSentToBoth("10 2 1 2 1\n11 2 " + (2000000 + CircleEndEvent.START_BONUS) + "\n");
        server.receive(client2, "9");
        assertSentToBoth("10 1 3 3 6\n11 1 2000000\n");
        // Player 1 threw a double, so ending the turn gives player 1 another roll: 6 + 3 reaches
        // field 9.
        server.receive(client1, "9");
        assertSentToBoth("10 1 1 2 9\n11 1 2000000\n");
        server.receive(client1, "9");
        assertSentToBoth("10 2 2 4 7\n11 2 " + (2000000 + CircleEndEvent.START_BONUS) + "\n");
    }

    @Test
    public void thirdDoubleInARowJailsWithoutMoving()
    {
        dice(1, 1, 3, 3, 2, 2, 1, 2);
        server.receive(client1, "9");
        server.receive(client2, "9");
        sent(out1);
        // This is player 2's third double in a row (1+1, 3+3, 2+2), so only the jail packet is
        // sent and player 2 goes to Prison instead of moving.
        server.receive(client2, "9");
        assertEquals("13 2\n", sent(out1));
        assertEquals(Jail.PRISON_FIELD, player2.currentField);
        assertTrue(player2.isJail);
        // Jailing ends the run of doubles, so player 1 rolls next: 1+2 reaches field 3.
        server.receive(client2, "9");
        assertEquals("10 1 1 2 3\n11 1 2000000\n", sent(out1));
    }

    @Test
    public void landedFieldActionsMoveMoney()
    {
        player1.currentField = 37;
        // Buying takes the current field; together 37 and 39 cost 750000, and only player 2
        // receives the echo.
        server.receive(client1, "1");
        player1.currentField = 39;
        server.receive(client1, "1");
        assertEquals("1 1\n1 1\n", sent(out2));
        assertEquals(2000000 - 750000, player1.money);

        // the owner holds the whole group: twice the base rent
        landOn(player2, 37);
        assertEquals(2000000 - 70000, player2.money);
        assertEquals(2000000 - 750000 + 70000, player1.money);
        assertSentToBoth("11 2 " + (2000000 - 70000) + "\n");

        // Upgrading costs player 1 250000 and raises the rent on field 37 to 175000.
        server.receive(client1, "3 37");
        landOn(player2, 37);
        assertEquals(2000000 - 70000 - 175000, player2.money);
        // Landing on one's own field moves no money.
        landOn(player1, 37);
        assertEquals(2000000 - 750000 + 70000 - 250000 + 175000, player1.money);

        // Pairs a field with the expected change to player 2's money.
        int[][] changes = {
            {38, -TaxFieldOperation.TAX},
            {20, BonusFieldOperation.MONEY_TREE_BONUS},
            {17, BonusFieldOperation.COFFEE_BONUS},
            {8, BonusFieldOperation.BONUS},
            {2, -BonusFieldOperation.NEGATIVE_BONUS},
        };
        for (int[] change : changes)
        {
            int money = player2.money;
            landOn(player2, change[0]);
            assertEquals(money + change[1], player2.money);
        }
    }

    @Test
    public void compassMovesThePlayerAndRunsTheNewFieldAction()
    {
        // Field 4 is a compass: a jump may land on another compass, so one or more 12 lines come
        // first, then either the status line or, on Prison, the jail packet.
        landOn(player1, 4);
        String[] lines = sent(out2).split("\n");
        assertTrue(lines[0].startsWith("12 1 "));
        assertEquals("12 1 " + player1.currentField, lines[lines.length - 2]);
        assertEquals(player1.currentField == Jail.PRISON_FIELD ? "13 1" : "11 1 " + player1.money, lines[lines.length - 1]);
    }

    @Test
    public void eachSaleReturnsHalfWhatTheLevelCost()
    {
        player1.currentField = 1;
        server.receive(client1, "1");
        // Four upgrades cost 50000 each and the fifth, the holding step, costs 100000.
        for (int level = 1; level <= 5; level++)
        {
            server.receive(client1, "3 1");
        }
        Field field = game.gameField.getFieldData(1);
        assertEquals(5, field.level);
        assertEquals(2000000 - 60000 - 4 * 50000 - 100000, player1.money);

        // Selling at level 5 refunds half of 100000, which is 50000; each later level refunds half
        // of 50000, which is 25000.
        server.receive(client1, "2 1");
        assertEquals(2000000 - 60000 - 4 * 50000 - 50000, player1.money);
        for (int level = 4; level >= 1; level--)
        {
            server.receive(client1, "2 1");
        }
        assertEquals(0, field.level);
        assertEquals(2000000 - 60000 - 2 * 50000 - 50000, player1.money);
        // At level 0 the sale gives up the field for half of its 60000 price, and the owner
        // becomes -1.
        server.receive(client1, "2 1");
        assertEquals(-1, field.owner);
        assertEquals(2000000 - 30000 - 2 * 50000 - 50000, player1.money);
        assertEquals("", sent(out1));
        // The seller gets no echo; player 2 gets one buy line, five upgrade lines and six sale
        // lines.
        assertEquals("1 1\n" + "3 1 1\n".repeat(5) + "2 1 1\n".repeat(6), sent(out2));
    }

    @Test
    public void landingOnPrisonJailsUntilThreeTurnsPass()
    {
        player2.currentField = 26;
        dice(2, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2, 1, 2);
        server.receive(client1, "9");
        // From 26, the double 2+2 reaches Prison at 30, which jails player 2 at once with no extra
        // roll.
        assertSentToBoth("10 2 2 2 30\n13 2\n");
        assertTrue(player2.isJail);

        for (int turn = 1; turn <= 2; turn++)
        {
            server.receive(client2, "9");
            assertSentToBoth("10 1 1 2 " + 3 * turn + "\n11 1 2000000\n");
            server.receive(client1, "9");
            assertSentToBoth("13 2\n");
        }
        server.receive(client2, "9");
        sent(out1);
        sent(out2);
        // On the third jailed turn player 2 is freed and moves 1+2 from 30 to 33.
        server.receive(client1, "9");
        assertSentToBoth("10 2 1 2 33\n11 2 2000000\n");
        assertFalse(player2.isJail);
    }

    @Test
    public void jailedPlayerPaysOrThrowsADoubleToLeave()
    {
        player2.currentField = Jail.PRISON_FIELD;
        player2.isJail = true;
        game.gameData.currentPlayer = player2;
        dice(1, 2, 1, 2, 2, 2, 2, 3);
        // The failed throw 1+2 is announced, and the turn passes to player 1, who moves to field
        // 3.
        server.receive(client2, "8");
        assertSentToBoth("8 2 1 2\n10 1 1 2 3\n11 1 2000000\n");
        assertTrue(player2.isJail);

        game.gameData.currentPlayer = player2;
        // The double 2+2 frees player 2 and moves them from 30 to 34, with no turn or status
        // packet sent.
        server.receive(client2, "8");
        assertSentToBoth("8 2 2 2\n");
        assertFalse(player2.isJail);
        assertEquals(34, player2.currentField);

        player2.currentField = Jail.PRISON_FIELD;
        player2.isJail = true;
        // paying in another player's turn does nothing
        server.receive(client1, "7");
        assertSentToBoth("");
        assertEquals(2000000, player1.money);
        // Paying 50000 frees player 2, who rolls 2+3 to 35; only the other player receives the pay
        // packet.
        server.receive(client2, "7");
        assertEquals("7 2\n10 2 2 3 35\n11 2 " + (2000000 - Jail.UNJAIL_PRICE) + "\n", sent(out1));
        assertEquals("10 2 2 3 35\n11 2 " + (2000000 - Jail.UNJAIL_PRICE) + "\n", sent(out2));
        assertFalse(player2.isJail);
    }

    @Test
    public void exchangeOfferAcceptAndCancel()
    {
        game.gameField.getFieldData(1).owner = 1;
        game.gameField.getFieldData(3).owner = 2;
        // Player 2 sees the offer with the target id replaced by the offerer's id.
        server.receive(client1, "4 2 1000 5000 [3] [1]");
        assertEquals("", sent(out1));
        assertEquals("4 1 1000 5000 [3] [1]\n", sent(out2));

        // only the wanted player accepts, and only once
        server.receive(client1, "5");
        assertSentToBoth("");
        // Player 1 ends 4000 down (5000 - 1000) and fields 1 and 3 swap owners; a second accept
        // changes nothing.
        server.receive(client2, "5");
        assertSentToBoth("14 2 1 1000 5000 [3] [1]\n");
        server.receive(client2, "5");
        assertSentToBoth("");
        assertEquals(2000000 - 4000, player1.money);
        assertEquals(2000000 + 4000, player2.money);
        assertEquals(2, game.gameField.getFieldData(1).owner);
        assertEquals(1, game.gameField.getFieldData(3).owner);

        server.receive(client1, "4 2 0 0 [] []");
        sent(out2);
        // A cancel from the asked player reaches only the offerer.
        server.receive(client2, "6");
        assertEquals("6\n", sent(out1));
        assertEquals("", sent(out2));
    }

    @Test
    public void aPlayerStillWaitingForAMatchIsAnsweredByNothing()
    {
        ByteArrayOutputStream out3 = new ByteArrayOutputStream();
        PlayerConnection client3 = server.connect(out3);
        // client3 waits alone in the next match, so its packets produce no output for anyone.
        server.receive(client3, "9");
        server.receive(client3, "1");
        assertEquals("", sent(out3));
        assertEquals("", sent(out1));
    }
}
