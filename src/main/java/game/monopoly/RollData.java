/*
 * Holds the last throw of two six-sided dice; roll() overwrites all four values together.
 */
package game.monopoly;

import java.util.Random;

/**
 * The last throw of the two dice.
 */
public class RollData
{
    private Random random = new Random();

    public int dice1;
    public int dice2;
    public int diceTotal;
    public boolean isDouble;

    public void roll()
    {
        dice1 = random.nextInt(6) + 1;
        dice2 = random.nextInt(6) + 1;
        diceTotal = dice1 + dice2;
        // A double, such as 3 and 3 with a total of 6, is what frees a jailed player in
        // Jail.tryUnjail.
        isDouble = dice1 == dice2;
    }

    @Override
    public String toString()
    {
        return "RollData{" +
                "dice1=" + dice1 +
                ", dice2=" + dice2 +
                ", isDouble=" + isDouble +
                '}';
    }
}
