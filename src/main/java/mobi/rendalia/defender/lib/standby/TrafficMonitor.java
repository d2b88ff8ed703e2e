/*
 * Measures mobile data used while the screen is off and reports it as text when the screen comes
 * back on. onScreenOff records a byte-count baseline and a timestamp; onScreenOn measures usage
 * against that baseline, formats it and passes it to the listener. Within the statistics period
 * from DefenderConfig.config, the stored baseline is kept, so usage adds up across several
 * screen-off spells.
 */
package mobi.rendalia.defender.lib.standby;

import android.content.Context;
import android.net.TrafficStats;

import mobi.rendalia.defender.lib.config.DefenderConfig;
import mobi.rendalia.defender.lib.util.PrefUtils;

public class TrafficMonitor implements BatteryListener, ScreenStateListener {
    private boolean enabled = true;
    private Long lastTimeMillis;
    private long lastTraffic = 0;

    private TrafficTextListener listener;
    private Context context;
    private boolean saveTraffic = true;

    public TrafficMonitor(Context context) {
        this.context = context;
    }

    @Override
    public void onPowerLimitChanged(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void onBatteryChanged(int scale, int level) {

    }

    @Override
    public void onUserPresent() {
    }

    public void setListener(TrafficTextListener listener) {
        this.listener = listener;
    }

    public long getTotalTraffic() {
        long newTraffic = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
        // TrafficStats returns -1 where a count is unsupported, so a negative sum is clamped to 0.
        return newTraffic >= 0 ? newTraffic : 0;
    }

    public String getTrafficText() {
        long curTraffic;
        String trafficStr;
        Long curTimeMillis = System.currentTimeMillis();
        // Restored lazily from preferences, which return -1 when nothing was stored.
        if (lastTimeMillis == null) {
            lastTimeMillis = PrefUtils.getLong(context, "lastTimeMillis");
        }

        // within the statistics period, measure against the stored baseline
        if ((curTimeMillis - lastTimeMillis) < DefenderConfig.config.statistcalTime) {

            lastTraffic = PrefUtils.getLong(context, "lastTraffic");
            long totalTraffic = getTotalTraffic();
            // If the counter fell below the baseline, as when a restart resets it, the whole
            // current total is used.
            curTraffic = totalTraffic >= lastTraffic ? totalTraffic - lastTraffic : totalTraffic;

            // Keeps onScreenOff from overwriting the stored baseline while still inside the
            // period.
            saveTraffic = false;
        } else {
            // Past the period, usage is measured from the in-memory baseline taken at the last
            // screen-off, which is 0 before any screen-off.
            curTraffic = getTotalTraffic() - lastTraffic;
            saveTraffic = true;
        }

        // Example: 500 gives 500Bytes and 2048 gives 2KB; 1,572,864 is 1536 KB, so 1 MB plus 512 *
        // 10 / 1024 = 5, printing 1.5MB, with the decimal truncated.
        if (curTraffic < 1024) {
            trafficStr = (int)(curTraffic) + "Bytes";
        } else {
            long curTrafficKb = curTraffic / 1024;
            if (curTrafficKb < 1024) {
                trafficStr = (int)(curTrafficKb) + "KB";
            } else {
                int curTrafficMb = (int) curTrafficKb / 1024;
                int curTrafficMb2 = (int) curTrafficKb % 1024 * 10 / 1024;
                trafficStr = curTrafficMb + "." + curTrafficMb2 + "MB";
            }
        }

        return trafficStr;
    }


    @Override
    public void onScreenOn() {
        if (enabled && listener != null) {
            listener.onTrafficText(getTrafficText());
        }
    }

    @Override
    public void onScreenOff() {
        if(enabled){
            lastTraffic = getTotalTraffic();
            lastTimeMillis = System.currentTimeMillis();
            PrefUtils.putLong(context, "lastTimeMillis", lastTimeMillis);
            if (saveTraffic) {
                PrefUtils.putLong(context, "lastTraffic", lastTraffic);
            }
        }
    }
}
