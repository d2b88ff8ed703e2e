package mobi.rendalia.defender.lib.config;

/**
 * Values the standby guard works with. statistcalTime is the window in milliseconds in which the
 * stored traffic baseline is kept.
 */
public class Config {

    public long statistcalTime = 24 * 60 * 60 * 1000L;

}
