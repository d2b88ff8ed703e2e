package mobi.zennora.adlibrary.stats;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Records the ad library's tracking events: each event name with its parameters is written to
 * the log under the tag "AdEventTracker".
 */
public class EventTracker {

    private static final String TAG = "AdEventTracker";
    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    /**
     * category and label are accepted for the callers' form; they always pass null.
     */
    public void logEvent(String event, String category, String label, Map<String, ?> params) {
        Log.i(TAG, event + (params == null || params.isEmpty() ? "" : " " + new TreeMap<String, Object>(params)));
    }
}
