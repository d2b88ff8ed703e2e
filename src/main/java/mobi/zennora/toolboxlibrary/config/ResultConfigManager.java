/*
 * Static front for a single, lazily created loader of result_config.json, following the same
 * pattern as the other config managers. Each public method runs ensureInit first, so callers need
 * no setup order. The load, refresh and reset methods only choose external storage, internal
 * storage or a fresh download, and getResultConfig returns the current bean.
 */
package mobi.zennora.toolboxlibrary.config;

import android.content.Context;

import mobi.zennora.toolboxlibrary.config.loader.ConfigLoader;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;

public class ResultConfigManager {

    private static ConfigLoader<ResultConfigBean> manager;

    public static void ensureInit(Context context) {
        if (manager == null) {
            // The application context keeps the static loader from holding an activity.
            context = context.getApplicationContext();
            // The context goes in twice: to the loader base and to the updater for its broadcasts
            // and events.
            manager = new ResultConfigUpdater(context, new ResultConfigBean(), "result_config.json", context);
        }
    }

    public static void loadConfig(Context context) {
        ensureInit(context);
        manager.useExternalStorage();
    }

    public static void refreshConfig(Context context) {
        ensureInit(context);
        manager.useInternalStorage();
    }

    public static ResultConfigBean getResultConfig(Context context) {
        ensureInit(context);
        return manager.getConfig();
    }

    public static void resetConfig(Context context) {
        ensureInit(context);
        manager.downloadConfig();
    }
}
