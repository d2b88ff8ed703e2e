/*
 * Process-wide fan-out of analytics events to registered listeners. sendDailyEvent limits each
 * category to one event per UTC day by storing the last day of year in preferences.
 * notifyAlarmInit passes an alarm-init notice to each listener.
 */
package com.fentalix.swift.common.library.component;

import android.content.Context;

import com.fentalix.swift.common.library.b.AppContextHolder;
import com.fentalix.swift.common.library.b.Logger;
import com.fentalix.swift.common.library.b.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsManager {
    private static AnalyticsManager instance;

    /**
     * The context passed on the first call decides the stored context; arguments on later calls
     * are ignored.
     */
    public static AnalyticsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager(context);
                }
            }
        }
        return instance;
    }
    private List<AnalyticsListener> listeners;
    private Context appContext;

    private AnalyticsManager(Context context) {
        appContext = AppContextHolder.getAppContext(context);
        // A copy-on-write list lets events be delivered while another thread adds a listener.
        listeners = new CopyOnWriteArrayList<>();
    }

    public void addListener(AnalyticsListener listener) {
        Logger.logInfo("registeListener");
        // Adding the same listener twice, as a second initialize call would, makes it receive
        // every event twice.
        listeners.add(listener);
    }

    public void sendEvent(String category, String action, Long value) {
        if (listeners != null && listeners.size() > 0) {
            for (AnalyticsListener listener : listeners) {
                Logger.logInfo("send event" + category);
                // A null category or action arrives as the string "null".
                listener.onEvent(String.valueOf(category), String.valueOf(action), value);
            }
        }
    }

    public void sendDailyEvent(String category, String action, Long value) {
        Logger.logInfo("sendDailyEvent1");
        // The key includes the category, so each event name has its own daily limit.
        int dayLastSend = PrefsHelper.getInt(appContext, "last_send_analytics_day" + category, 0);
        int dayOfYear = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.CHINA).get(Calendar.DAY_OF_YEAR);
        // Example: last sent on day 45 and today is day 46, so the event is sent and 46 is stored;
        // further calls on day 46 do nothing.
        if (dayOfYear != dayLastSend) {
            Logger.logInfo("sendDailyEvent");

            sendEvent(category, action, value);
            PrefsHelper.putInt(appContext, "last_send_analytics_day" + category, dayOfYear);
        }
    }

    public void notifyAlarmInit() {
        if (listeners != null && listeners.size() > 0) {
            for (AnalyticsListener listener : listeners) {
                listener.onAlarmInit();
            }
        }
    }
}
