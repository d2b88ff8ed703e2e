/*
 * Receives each stats event, with its name and two optional values, from StatsReporter.
 */
package mobi.rendalia.defender.lib.stats;

public interface StatsListener {
    void report(String eventName, String value1, Long value2);
}
