/*
 * Answers the upgrade questions the home screen asks, using the cached VersionInfo from
 * VersionHelper and the upgrade config loaded once at construction. hasUpdate and performUpdate
 * both choose between Google Play and a downloaded APK by the cached fromGooglePlay flag. The
 * notify level in the config decides whether the upgrade prompt counts as the highest level, and
 * it also sets how far apart home dialogs are scheduled. Scheduling state lives in UpgradePrefs,
 * so isHomeDialogAllowed reads the time that scheduleHomeDialog last wrote.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.concurrent.TimeUnit;

import mobi.zennora.toolboxlibrary.config.UpgradeConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.UpgradeConfigBean;
import mobi.zennora.toolboxlibrary.util.GooglePlayLauncher;

import org.dragonboy.alog.ALog;

public class UpgradeManager {
    private final Context context;
    private VersionHelper versionHelper;
    private UpgradeConfigBean config;

    public UpgradeManager(Context context) {
        // Keeps the application context so that holding this manager cannot retain an activity.
        this.context = context.getApplicationContext();
        this.versionHelper = new VersionHelper(this.context);
        // The config is read once here, so later config changes are not seen by this instance.
        this.config = UpgradeConfigManager.getUpgradeConfig(this.context);
    }

    /**
     * Reports an update only when a cached VersionInfo exists, its version is above the installed
     * one, and it is either a Google Play version or its APK is already downloaded.
     */
    public boolean hasUpdate() {
        VersionInfo versionInfo = versionHelper.getCachedInfo();
        boolean hasUpdate = false;
        if (versionInfo != null) {
            hasUpdate = versionHelper.isNewerVersion(versionInfo);
            if (hasUpdate) {
                hasUpdate = versionInfo.fromGooglePlay || DownloadHelper.isApkReady(context, versionInfo);
            }
        }
        return hasUpdate;
    }

    /**
     * Expects a cached VersionInfo, which hasUpdate returning true guarantees. Google Play
     * versions open the store, and the others install the APK named by the version code.
     */
    public void performUpdate() {
        VersionInfo versionInfo = versionHelper.getCachedInfo();
        if (versionInfo.fromGooglePlay) {
            GooglePlayLauncher.launch(context);
        } else {
            UpgradeUtils.installApk(context, versionInfo.versionCode);
        }
    }

    /**
     * Level 4 is the only level treated as highest; isLowNotifyLevel is its exact negation.
     */
    public boolean isHighestNotifyLevel() {
        return config.getNotify().getLevel() == 4;
    }

    public boolean isHomeDialogAllowed() {
        long nextShowTime = UpgradePrefs.getNextHomeDialogShowTime(context);
        ALog.d("UpgradeManager", 4, "isAllowShowHomeDialog:" + UpgradeUtils.formatTime(nextShowTime));
        // With the stored default of 0, a fresh install always passes this check until
        // scheduleHomeDialog writes a time.
        return System.currentTimeMillis() > nextShowTime;
    }

    public boolean isLowNotifyLevel() {
        return config.getNotify().getLevel() != 4;
    }

    /**
     * Advances the stored index and picks the next interval. For example, at level 2 with
     * intervals [3600, 86400] seconds and a stored index of -1, the first call uses index 0,
     * giving 3,600,000 ms, and the second uses 86,400,000 ms. Later calls stay clamped at index 1.
     * Level 1 always waits 15 days and any other level waits one day, with the index still
     * incremented.
     */
    public void scheduleHomeDialog() {
        int nextIndex = UpgradePrefs.getLastHomeDialogShowIndex(context);
        nextIndex++;
        long interval;
        int level = config.getNotify().getLevel();
        if (level == 1) {
            interval = TimeUnit.DAYS.toMillis(15);
        } else if (level == 2) {
            long[] times = config.getNotify().getLevel2().getTime_entry_app_interval();
            if (nextIndex >= times.length) {
                nextIndex = times.length - 1;
            } else if (nextIndex < 0) {
                nextIndex = 0;
            }
            interval = times[nextIndex];
            // Config intervals are in seconds; this converts them to milliseconds for the
            // timestamp below.
            interval *= 1000;
        } else if (level == 3) {
            long[] times = config.getNotify().getLevel3().getTime_entry_app_interval();
            if (nextIndex >= times.length) {
                nextIndex = times.length - 1;
            } else if (nextIndex < 0) {
                nextIndex = 0;
            }
            interval = times[nextIndex];
            interval *= 1000;
        } else {
            interval = DateUtils.DAY_IN_MILLIS;
        }
        // The show time is measured from now, not from the previous scheduled time.
        long showTime = System.currentTimeMillis() + interval;
        ALog.d("UpgradeManager", 4, "setHomeDialogShow:" + UpgradeUtils.formatTime(showTime) + "," + nextIndex);
        UpgradePrefs.setNextHomeDialogShowTime(context, showTime);
        UpgradePrefs.setLastHomeDialogShowIndex(context, nextIndex);
    }
}
