/*
 * Holds a loaded banner view with its tracking key and its request time in milliseconds; AdCache
 * compares that time with the clock to expire entries.
 */
package mobi.zennora.adlibrary.admob;

import android.view.View;

public class CachedAd {

    private View view;
    private long timestamp;
    private String key;

    public CachedAd(View view, String key, long timestamp) {
        this.view = view;
        this.key = key;
        this.timestamp = timestamp;
    }

    public View getView() {
        return view;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getKey() {
        return key;
    }
}
