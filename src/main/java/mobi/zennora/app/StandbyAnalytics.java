package mobi.zennora.app;

import mobi.rendalia.defender.lib.stats.StatsListener;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

/**
 * Passes the standby guard's events (Standby_*) to the app's analytics.
 */
class StandbyAnalytics implements StatsListener {

    @Override
    public void report(String eventName, String value1, Long value2) {
        ToolBoxAnalytics.sendEventWithValue(eventName, value1, value2);
    }
}
