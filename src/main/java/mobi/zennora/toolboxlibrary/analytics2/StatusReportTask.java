/*
 * Runnable that walks a set of status keys. For each key it passes the key and its value from the
 * map to MtaStatHelper and to AnalyticsReporter, with "status" as the first argument.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import java.util.Map;
import java.util.Set;

import mobi.zennora.toolboxlibrary.analytics.AnalyticsReporter;
import mobi.zennora.toolboxlibrary.analytics.MtaStatHelper;

final class StatusReportTask implements Runnable {

    final Set keys;
    final Map statusMap;

    StatusReportTask(Set keys, Map statusMap) {
        this.keys = keys;
        this.statusMap = statusMap;
    }

    @Override
    public void run() {
        for (Object key : keys) {
            String keyString = (String) key;
            // Values are cast to String, so the map must hold only strings.
            String value = (String) statusMap.get(keyString);
            MtaStatHelper.trackEvent(keyString, value, null);
            AnalyticsReporter.reportEvent("status", keyString, value, null, null);
        }
    }
}
