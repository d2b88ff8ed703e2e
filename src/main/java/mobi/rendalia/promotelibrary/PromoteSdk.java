/*
 * Entry point of the library and holder of its shared static state. init must run before anything
 * else. It stores the application weakly, sets up the context, device info and event sink, and
 * saves the passed config. It then prepares the config manager and download directory, schedules
 * the check alarm and registers a ForegroundTracker for activity callbacks. The foreground flags
 * are shared with BackgroundCheckTask, and limitsDisabled turns off PromoteManager's rate limits.
 */
package mobi.rendalia.promotelibrary;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventSink;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.ConfigParams;
import mobi.rendalia.promotelibrary.config.PromoteConfigManager;
import mobi.rendalia.promotelibrary.config.PromoteFiles;
import mobi.rendalia.promotelibrary.util.DeviceInfo;

public class PromoteSdk {

    public static boolean isActivityResumed;
    public static boolean isForeground;
    /**
     * Held weakly. getApplication returns null before init, which PromoteReceiver uses to ignore
     * broadcasts.
     */
    public static WeakReference<Application> application;
    public static boolean limitsDisabled = false;

    public static Application getApplication() {
        return application == null ? null : application.get();
    }

    public static void setDebugEnabled(boolean enabled) {
        PromoteLog.enabled = enabled;
    }

    public static void init(Application app, ConfigParams config, EventSink eventSink) {
        application = new WeakReference<>(app);

        Context appContext = app.getApplicationContext();

        PromoteContext.init(appContext);

        DeviceInfo.init(appContext);
        
        // The event delegate is set before the first logEvent in init.
        EventTracker.setDelegate(eventSink);
        
        PromoteManager.getInstance(appContext).saveConfig(config);
        
        PromoteConfigManager.ensureInitialized(appContext);

        if (!PromoteFiles.createDownloadDir(appContext)) {
            PromoteLog.error("initDownloadDir fail");
        }

        // AlarmScheduler reads PromoteConfigManager's config, so this step comes after
        // ensureInitialized; with no config, no alarm is scheduled.
        scheduleTaskAlarm(appContext);

        registerLifecycleCallbacks(app);

        EventTracker.logEvent(EventNames.promoteInit, "normal");
    }

    private static void registerLifecycleCallbacks(Application app) {
        // Each init call registers a new ForegroundTracker, so calling init twice doubles the
        // lifecycle callbacks.
        app.registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    private static void scheduleTaskAlarm(Context context) {
        AlarmScheduler.setTaskAlarm(context.getApplicationContext());
    }

}
