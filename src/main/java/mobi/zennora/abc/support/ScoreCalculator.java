/*
 * Combines RSSI, strength and speed into one integer score.
 */
package mobi.zennora.abc.support;

public class ScoreCalculator
{

    public static int calculateScore(int rssi, int strength, int speed)
    {
        // rssi 70, strength 500 and speed 450 give 30 + 50 + 30 = 110. An rssi of 40 or below adds
        // nothing.
        rssi -= 40;
        int iStrength = rssi < 0 ? 0 : rssi;
        speed = speed <= 300 ? speed : 300;
        int score =  iStrength + strength / 10 + speed / 10;
        return score;
    }
}
