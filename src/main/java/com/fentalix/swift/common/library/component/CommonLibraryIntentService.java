/*
 * Background worker started with one of two actions. The alarm-init action schedules the recurring
 * check through AlarmScheduler, whose alarm later delivers the location-status action. That action
 * runs a chain of region tests and stores the outcome in the is_location_blocked flag that
 * CommonLibrary.isLocationBlocked reads. It then reports the flag as a once-per-day analytics
 * event.
 */
package com.fentalix.swift.common.library.component;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.fentalix.swift.common.library.a.IpFetcher;
import com.fentalix.swift.common.library.b.Logger;
import com.fentalix.swift.common.library.b.PrefsHelper;
import com.fentalix.swift.common.library.b.RegionChecker;

import java.io.File;

public class CommonLibraryIntentService extends IntentService {

    private static final String ACTION_GET_LOCATION_STATUS = "action_get_location_status";
    private static final String ACTION_ALARM_INIT = "action_alarm_init";


    public CommonLibraryIntentService() {
        super("CommonLibraryIntentService");
    }

    /**
     * IntentService handles intents one at a time on a worker thread, so the network and geocoder
     * calls below stay off the main thread.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.logInfo("onHandleIntent");
        if (intent == null) {
            Logger.logError("[onHandleIntent] intent is null");
        } else {
            String act = intent.getAction();
            // Actions other than the two known ones are ignored after logging.
            Logger.logError("[onHandleIntent] action:" + act);
            if (ACTION_ALARM_INIT.equals(act)) {
                runAlarmInit();
            } else if (ACTION_GET_LOCATION_STATUS.equals(act)) {
                checkLocationStatus(getApplicationContext());
                // Runs after the check, so the event reflects the flag that was just written.
                uploadBlockStatus();
            }
        }
    }

    private void runAlarmInit() {
        Logger.logInfo("onAlarmInit");
        AlarmScheduler scheduler = new AlarmScheduler(getApplicationContext());
        scheduler.schedule();
    }

    private void uploadBlockStatus() {
        Logger.logInfo("uploadBlockStatus");
        Context context = getApplicationContext();
        if (context != null) {
            boolean isBlocked = PrefsHelper.getBoolean(context, "is_location_blocked", false);
            if (isBlocked) {
                Logger.logInfo("block");
                AnalyticsManager.getInstance(context).sendDailyEvent("SDK_Conductively_Closed", null, null);
            } else {
                Logger.logInfo("not block");
                AnalyticsManager.getInstance(context).sendDailyEvent("SDK_Conductively_Opened", null, null);
            }
        }
    }

    private void checkLocationStatus(Context context) {
        Logger.logInfo("onGetLocationStatus");
        if (context != null) {
            // Listeners receive an alarm-init notice on every status check, not only during
            // initialization.
            AnalyticsManager.getInstance(context).notifyAlarmInit();
            // The first matching test decides the flag. The test-mode file forces unblocked; then
            // the network operator, the IP lookup, the saved coordinates and the locale each set
            // blocked; if none match, the flag is cleared. Once one test matches, the later ones,
            // including the network request, are skipped, and saved coordinates left at the -1
            // defaults never match.
            if (isTestModeEnabled()) {
                Logger.logInfo("location test mode open");
                setLocationBlocked(context, false);
            } else if (RegionChecker.isChinaMobileNetwork(context)) {
                Logger.logInfo("imsi forbid");
                setLocationBlocked(context, true);
            } else if (RegionChecker.isChinaCountryCode(IpFetcher.fetchIpInfo())) {
                Logger.logInfo("current ip forbid");
                setLocationBlocked(context, true);
            } else if (RegionChecker.isInChina(context, PrefsHelper.getDouble(context, "location_latitude", -1), PrefsHelper.getDouble(context, "location_longitude", -1))) {
                Logger.logInfo("current location forbid");
                setLocationBlocked(context, true);
            } else if (RegionChecker.isChineseLocale()) {
                Logger.logInfo("current language forbid");
                setLocationBlocked(context, true);
            } else {
                setLocationBlocked(context, false);
            }
        }

    }

    private boolean isTestModeEnabled() {
        boolean isTestMode = false;
        File sdcard = Environment.getExternalStorageDirectory();
        // Only the file's existence in external storage is checked; its content is never read.
        File file = new File(sdcard.getAbsolutePath() + "/" + "abcxxxtestmodefilexxx");
        Logger.logInfo(sdcard.getAbsolutePath() + "/" + "abcxxxtestmodefilexxx");
        if (file.exists()) {
            Logger.logInfo("file exists");
            isTestMode = true;
        }
        return isTestMode;
    }

    private void setLocationBlocked(Context context, boolean b) {
        if (context != null) {
            PrefsHelper.putBoolean(context, "is_location_blocked", b);
        }
    }

}
