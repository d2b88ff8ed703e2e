/*
 * Entry point for host apps. initialize stores the application context, registers an analytics
 * listener, sends listeners an alarm-init notice, and starts the intent service with the
 * alarm-init action, which schedules the recurring location check. The other methods read the
 * stored block flag and save the coordinates that the check uses.
 */
package com.fentalix.swift.common.library;

import android.content.Context;
import android.content.Intent;

import com.fentalix.swift.common.library.b.AppContextHolder;
import com.fentalix.swift.common.library.b.Logger;
import com.fentalix.swift.common.library.b.PrefsHelper;
import com.fentalix.swift.common.library.component.AnalyticsListener;
import com.fentalix.swift.common.library.component.AnalyticsManager;
import com.fentalix.swift.common.library.component.CommonLibraryIntentService;

public class CommonLibrary {
    public static void initialize(Context appContext, AnalyticsListener listener) {
        // With a null context nothing is stored, registered or started.
        if (appContext != null) {
            AppContextHolder.setAppContext(appContext);
            AnalyticsManager.getInstance(appContext).addListener(listener);
            AnalyticsManager.getInstance(appContext).notifyAlarmInit();
            Intent intent = new Intent(appContext, CommonLibraryIntentService.class);
            intent.setAction("action_alarm_init");
            appContext.startService(intent);
        }
    }


    public static boolean isLocationBlocked(Context context) {
        return PrefsHelper.getBoolean(context, "is_location_blocked", false);
    }

    public static void saveLocation(Context context, double lat, double lon) {
        Logger.logInfo("latitude" + lat);
        Logger.logInfo("longitude" + lon);
        // Only strictly positive coordinates are stored. A point in the southern or western
        // hemisphere, or on the equator or prime meridian, leaves the earlier values unchanged.
        if (lat > 0 && lon > 0) {
            PrefsHelper.putDouble(context, "location_latitude", lat);
            PrefsHelper.putDouble(context, "location_longitude", lon);
        }
    }


}
