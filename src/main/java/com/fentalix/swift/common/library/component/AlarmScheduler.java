/*
 * Schedules the periodic location-status check. schedule starts the intent service once right
 * away, then registers a wake-up alarm that delivers the same action to the service. The start
 * hour and interval come from preferences keyed by type, with defaults of no fixed hour and four
 * hours. Without a fixed hour, the time of day of the first scheduling is saved and reused, so
 * later reschedules keep that time.
 */
package com.fentalix.swift.common.library.component;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentalix.swift.common.library.b.Logger;
import com.fentalix.swift.common.library.b.PrefsHelper;

import java.util.Calendar;

public class AlarmScheduler {

    private AlarmManager alarmManager;
    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) this.context
                .getSystemService(Context.ALARM_SERVICE);
    }

    public void schedule() {
        Logger.logInfo("loadAlarm");
        startLocationService();
        scheduleLocationAlarm();
    }

    private void startLocationService() {
        Logger.logInfo("getLocation");
        Intent commonLibraryServiceIntent = new Intent(context, CommonLibraryIntentService.class);
        commonLibraryServiceIntent.setAction("action_get_location_status");
        context.startService(commonLibraryServiceIntent);
    }


    private void scheduleLocationAlarm() {
        // A fixed request code with FLAG_UPDATE_CURRENT yields a matching PendingIntent, so
        // rescheduling replaces the earlier alarm instead of adding another one.
        scheduleAlarm("location", "action_get_location_status", 100001, -1, 4 * 3600 * 1000);
    }

    private void scheduleAlarm(String type, String action, int reqId, int defaultHour, long defaultInterval) {
        // The keys are location_start and location_repeat. Missing entries fall back to -1 (no
        // fixed hour) and 14400000 ms.
        int beginTime = PrefsHelper.getInt(context, type + "_start", defaultHour);//根据开始时间
        long repeatTime = PrefsHelper.getLong(context, type + "_repeat", defaultInterval);//根据设定
        Intent intent = new Intent(context, CommonLibraryIntentService.class);
        intent.setAction(action);
        Logger.logInfo("action" + action);
        Logger.logInfo("start:" + beginTime);
        PendingIntent pIntent = PendingIntent.getService(context, reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        setupAlarm(type, beginTime, repeatTime, pIntent);
        Logger.logTagged("AnalyticsServiceDelegate", "setup alarm" + action);
    }


    private void setupAlarm(String config, int startHour, long repeatTime, PendingIntent pIntent) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());// 当前时间
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // A non-negative start hour puts the target at that hour, minute 0, today. Otherwise the
        // saved first-run time for this config is used.
        if (startHour >= 0) {
            calendar.set(Calendar.HOUR_OF_DAY, startHour);
            calendar.set(Calendar.MINUTE, 0);
        } else {
            int tmpH = PrefsHelper.getInt(context, "init_hour" + config, -1);
            int tmpM = PrefsHelper.getInt(context, "init_minute" + config, -1);
            // On the first call nothing is saved yet, so the current hour and minute are stored
            // and the calendar stays at now. Later calls move it to that saved time.
            if (tmpH == -1) {
                int h = calendar.get(Calendar.HOUR_OF_DAY);
                int m = calendar.get(Calendar.MINUTE);
                PrefsHelper.putInt(context, "init_hour" + config, h);
                PrefsHelper.putInt(context, "init_minute" + config, m);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, tmpH);
                calendar.set(Calendar.MINUTE, tmpM);
            }
        }

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // diff is the minutes from now to the target time today. Example: target 08:00 and now
        // 10:30 gives -150, so the interval's whole hours are added until the time is later than
        // now (4 h moves it to 12:00).
        // Otherwise 5 minutes are added, so a target in the current minute fires 5 minutes later.
        int diff = hour * 60 + minute - (currentHour * 60 + currentMinute);
        if (diff < 0) {
            // The interval in whole hours: 4 with the default. An interval under one hour gives 0,
            // and the loop below then adds nothing and runs only once.
            int hours2add = (int) (repeatTime / (1000 * 3600));
            long now = System.currentTimeMillis();
            // Example: saved time 02:15, now 11:00, interval 4 h. The steps go 06:15, 10:15,
            // 14:15, so the alarm is set for 14:15, still aligned with the saved time.
            do {
                calendar.add(Calendar.HOUR, hours2add);
            } while (hours2add > 0 && calendar.getTimeInMillis() <= now);
            Logger.logInfo("will add hour:" + hours2add);
        } else {
            calendar.add(Calendar.MINUTE, 5);
            Logger.logInfo("will add 5 minutes");
        }
        Logger.logInfo(config + " setup alarm: start time:" + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.HOUR_OF_DAY) + " " + calendar.get(Calendar.MINUTE) + " interval:" + repeatTime);
        // An interval of 0 sets one alarm; any other value repeats at that many milliseconds after
        // the first trigger. Newer Android versions may deliver repeating alarms inexactly.
        if (repeatTime == 0) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pIntent);
        } else {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar
                    .getTimeInMillis(), repeatTime, pIntent);
        }
    }


}
