/*
 * Runnable that reads whether Wi-Fi is enabled and saves it as StatusWifiSwitch, "on" or "off".
 * Saving goes through saveStatus, which may send the day's status report.
 */
package mobi.zennora.toolboxlibrary.analytics2;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiStatusCheckTask implements Runnable {

    final Context context;

    WifiStatusCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean isWifiEnabled = wifi.isWifiEnabled();
        ToolBoxAnalytics.saveStatus(context, "StatusWifiSwitch", isWifiEnabled ? "on" : "off");
    }
}
