/*
 * Holds a single process-wide Google Analytics tracker. Each hit is tagged with the app's user id,
 * activities are tracked automatically and exception reporting is turned off.
 */
package mobi.zennora.toolboxlibrary.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.dragonboy.AppContext;
import org.dragonboy.util.AppVersionInfo;

public class GoogleAnalyticsTracker {
    private static Tracker tracker = null;

    /**
     * Synchronized and null-checked, so repeated or concurrent calls keep the first tracker; a
     * later call with another property id changes nothing.
     */
    public static synchronized void initTracker(String property_id) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(AppContext.get()).newTracker(property_id);
            tracker.set("&uid", AppVersionInfo.getInstance(AppContext.get()).getUid());
            tracker.enableAutoActivityTracking(true);
            tracker.enableAdvertisingIdCollection(true);
            tracker.enableExceptionReporting(false);
        }
    }

}
