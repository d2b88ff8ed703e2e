/*
 * A lazily created singleton that forwards event and lifecycle calls to one pluggable
 * AnalyticsListener. Each forwarding method silently drops the call while no listener is set, so
 * reporting stays optional. setAnalyticsListener replaces any earlier listener.
 */
package nativesdk.ad.adsdk.analytics;

import android.content.Context;

public class AnalyticsMgr {

    private static AnalyticsMgr mInstance;

    public static AnalyticsMgr getInstance() {
        if (mInstance == null) {
            mInstance = new AnalyticsMgr();
        }
        return mInstance;
    }

    private AnalyticsMgr() {}

    //listener
    private AnalyticsListener mAnalyticsListener;

    /**
     * Passing null turns reporting off, since every forward checks for null first.
     */
    public void setAnalyticsListener(AnalyticsListener listener) {
        mAnalyticsListener = listener;
    }

    public void sendEvent(String category, String action, Long value) {
        if (mAnalyticsListener != null) mAnalyticsListener.sendEvent(category, action, value);
    }

    public void onActivityStart(Context context) {
        if (mAnalyticsListener != null) mAnalyticsListener.onActivityStart(context);
    }

    public void onActivityStop(Context context) {
        if (mAnalyticsListener != null) mAnalyticsListener.onActivityStop(context);
    }

    public void onFragmentStart(String name) {
        if (mAnalyticsListener != null) mAnalyticsListener.onFragmentStart(name);
    }

    public void onFragmentStop(String name) {
        if (mAnalyticsListener != null) mAnalyticsListener.onFragmentStop(name);
    }

}
