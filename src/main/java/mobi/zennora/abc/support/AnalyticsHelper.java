package mobi.zennora.abc.support;

import org.dragonboy.AppContext;
import org.myteam.analyticssdk.AnalyticsSdk;

/**
 * Starts the analytics SDK for screens that can be opened without the splash screen (from a
 * notification), which otherwise starts it.
 */
public class AnalyticsHelper {

    public static void init() {
        AnalyticsSdk.getInstance(AppContext.get()).start();
    }
}
