/*
 * Two callbacks that report whether a report was accepted or rejected, each given an access-point
 * BSSID, a MAC and a report id.
 */
package mobi.zennora.wifilibrary.location;

public interface LocationReportListener {
    void onAccepted(String apBssid, String mac, Long reportId);

    void onRejected(String apBssid, String mac, Long reportId);
}
