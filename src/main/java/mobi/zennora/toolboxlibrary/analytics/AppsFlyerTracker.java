/*
 * Sets up AppsFlyer with an API key and the app's user id. It then sends a home event and a result
 * event. Each event is sent only once, for as long as its preference flag stays set.
 */
package mobi.zennora.toolboxlibrary.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import org.dragonboy.util.AppVersionInfo;
import org.dragonboy.util.PrefUtil;

public class AppsFlyerTracker {

    /**
     * The key and user id are set before sendTracking so that the first report is sent with them.
     */
    public static void setupAppsFlyer(Context context, String key) {
        AppsFlyerLib.setAppsFlyerKey(key);
        AppsFlyerLib.setAppUserId(AppVersionInfo.getInstance(context).getUid());
        AppsFlyerLib.setUseHTTPFalback(true);
        AppsFlyerLib.sendTracking(context.getApplicationContext());
    }

    public static void trackHomeEvent(Context context) {
        // The flag is written only after the event is sent, so later calls skip it, even after a
        // restart.
        if (!PrefUtil.getBoolean(context, "appsflyer_home")) {
            AppsFlyerLib.sendTrackingWithEvent(context.getApplicationContext(), "home", "");
            PrefUtil.putBoolean(context, "appsflyer_home", true);
        }
    }

    public static void trackResultEvent(Context context) {
        if (!PrefUtil.getBoolean(context, "appsflyer_result")) {
            AppsFlyerLib.sendTrackingWithEvent(context.getApplicationContext(), "result", "");
            PrefUtil.putBoolean(context, "appsflyer_result", true);
        }
    }
}
