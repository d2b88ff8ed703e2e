/*
 * Static helpers that send analytics events through the AnalyticsSdk singleton, which is looked up
 * each time from the global application context. Each method turns the Long value into text first.
 * The sampled path reads its sampling rate from the app configuration on every call and passes
 * true. The two no-sampling UI helpers skip that lookup and pass false with a fixed rate of 10.
 */
package mobi.zennora.toolboxlibrary.analytics;

import android.content.Context;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;

import org.dragonboy.AppContext;
import org.myteam.analyticssdk.AnalyticsSdk;

public class AnalyticsReporter {

    /**
     * Does nothing; the SDK instance is fetched on demand in each report method.
     */
    public static void init(Context context) {
    }

    /**
     * A null value stays null instead of becoming the text "null"; for example 42L is sent as
     * "42".
     */
    public static void reportEvent(String type, String category, String action, Long value, String label) {
        String valueStr = null;
        if (value != null) {
            valueStr = String.valueOf(value);
        }
        // getAppConfig runs ensureInit, so the first sampled event also creates the app config
        // loader.
        int sampleRate = AppConfigManager.getAppConfig(AppContext.get()).getConsts().getSamplingRate();
        AnalyticsSdk.getInstance(AppContext.get()).sendEvent(type, category, action, valueStr, label, true, sampleRate);
    }

    public static void reportUiEvent(String category, String action, Long value) {
        reportEvent("ui", category, action, value, null);
    }

    public static void reportUaEvent(String category, String action, Long value, String label) {
        reportEvent("ua", category, action, value, label);
    }

    public static void reportUiEventNoSampling(String category, String action, Long value) {
        String valueStr = null;
        if (value != null) {
            valueStr = String.valueOf(value);
        }
        AnalyticsSdk.getInstance(AppContext.get()).sendEvent("ui", category, action, valueStr, null, false, 10);
    }

    public static void reportUiEventWithValue(String category, String action, Long value, String label) {
        String valueStr = null;
        if (value != null) {
            valueStr = String.valueOf(value);
        }
        AnalyticsSdk.getInstance(AppContext.get()).sendEvent("ui", category, action, valueStr, label, false, 10);
    }

}
