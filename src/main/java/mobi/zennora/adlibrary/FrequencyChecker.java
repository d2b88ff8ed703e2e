package mobi.zennora.adlibrary;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Frequency limits of one placement: at most one request per hoursOneTime hours and at most
 * oneDayTimes requests per calendar day. Each allowed request is counted in prefs, so the limits
 * hold across restarts.
 */
public class FrequencyChecker {

    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    private SharedPreferences prefs;
    private String key;
    private float hoursOneTime;
    private float oneDayTimes;

    /**
     * Takes the current limits from the config; called before every isAllowed.
     */
    public void update(Context context, float hoursOneTime, float oneDayTimes, AdSlot slot) {
        this.prefs = context.getSharedPreferences("ad_frequency", Context.MODE_PRIVATE);
        this.key = slot.getKey();
        this.hoursOneTime = hoursOneTime;
        this.oneDayTimes = oneDayTimes;
    }

    /**
     * True when neither limit is reached; the request is then counted.
     */
    public synchronized boolean isAllowed() {
        long now = System.currentTimeMillis();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
        long last = prefs.getLong(key + "_last", 0L);
        int count = today.equals(prefs.getString(key + "_day", "")) ? prefs.getInt(key + "_count", 0) : 0;

        if (last > 0 && now >= last && now - last < hoursOneTime * HOUR_MILLIS) {
            return false;
        }
        if (count >= oneDayTimes) {
            return false;
        }
        prefs.edit()
                .putLong(key + "_last", now)
                .putString(key + "_day", today)
                .putInt(key + "_count", count + 1)
                .apply();
        return true;
    }
}
