/*
 * Receives the formatted traffic text that TrafficMonitor produces when the screen turns on.
 */
package mobi.rendalia.defender.lib.standby;

public interface TrafficTextListener {
    void onTrafficText(String text);
}
