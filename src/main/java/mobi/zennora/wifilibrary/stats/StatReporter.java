package mobi.zennora.wifilibrary.stats;

import mobi.zennora.wifilibrary.location.LocationReportListener;

/**
 * Where the library tells the app whether a location report it sent for an access point was accepted or rejected.
 */
public final class StatReporter {

    private static volatile LocationReportListener sink;

    private StatReporter() {
    }

    public static void setSink(LocationReportListener listener) {
        sink = listener;
    }

    public static void reportAccepted(String apBssid, String mac, Long reportId) {
        LocationReportListener listener = sink;
        if (listener != null) {
            listener.onAccepted(apBssid, mac, reportId);
        }
    }

    public static void reportRejected(String apBssid, String mac, Long reportId) {
        LocationReportListener listener = sink;
        if (listener != null) {
            listener.onRejected(apBssid, mac, reportId);
        }
    }
}
