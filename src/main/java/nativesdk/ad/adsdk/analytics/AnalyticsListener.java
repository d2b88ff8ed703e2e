/*
 * Callback contract for reporting events and activity and fragment start/stop to a host analytics
 * system.
 */
package nativesdk.ad.adsdk.analytics;

import android.content.Context;

public interface AnalyticsListener {
    void sendEvent(String category, String action, Long value);
    void onActivityStart(Context context);
    void onActivityStop(Context context);
    void onFragmentStart(String fragmentName);
    void onFragmentStop(String fragmentName);
}
