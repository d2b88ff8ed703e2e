package mobi.zennora.wifilibrary.dal.check;

import android.net.wifi.WifiInfo;

import java.net.MalformedURLException;
import java.net.URL;

import mobi.zennora.wifilibrary.WifiConsts;

/**
 * One connectivity probe of a network: which test run it belongs to (timestamp = the tester's test id), the
 * network it was made on, the URL probed and its outcome.
 */
public class ApCheckRecord {
    public final long timestamp;
    public final WifiInfo wifiInfo;
    public final URL testUrl;
    public WifiConsts.APCheckResult checkResult = WifiConsts.APCheckResult.UNKNOWN;

    public ApCheckRecord(long testId, WifiInfo wifiInfo, String url) throws MalformedURLException {
        this.timestamp = testId;
        this.wifiInfo = wifiInfo;
        this.testUrl = new URL(url);
    }

    @Override
    public String toString() {
        return "ApCheckRecord{testId=" + timestamp
                + ", ssid=" + (wifiInfo == null ? null : wifiInfo.getSSID())
                + ", bssid=" + (wifiInfo == null ? null : wifiInfo.getBSSID())
                + ", url=" + testUrl + ", result=" + checkResult + "}";
    }
}
