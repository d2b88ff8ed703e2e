/*
 * Registers repeating, inexact alarms whose broadcasts go to AlarmReceiver, one per action, with
 * periods read from the app config's Interval. Every public call ends in scheduleAlarmForced with
 * forced set to false. It skips an action whose PendingIntent already exists, so calling
 * scheduleAll again does not reset the running timers.
 */
package mobi.zennora.abc.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.config.jsonbean.AppConfigBean.Interval;

public class AlarmScheduler {
    /**
     * The intervals are read once per call; an action whose interval is zero or less gets no
     * alarm.
     */
    public static final void scheduleAll(Context context) {
        Interval interval = AppConfigManager.getAppConfig(context).getInterval();
        
        scheduleAlarm(context, "mobi.zennora.abc.service.action.UPLOAD_AP", interval.getUploadAp());
        scheduleAlarm(context, "mobi.zennora.abc.service.action.CONNECT_COUNT_REPORT", interval.getConnectCountReport());
        scheduleAlarm(context, "mobi.zennora.abc.service.action.DOWNLOAD_SCANNED_AND_DB", interval.getDownloadScannedAndDbAp());
    }
    
    public static final void scheduleAlarm(Context context, String action, long intervalMilliseconds) {
        scheduleAlarmForced(context, action, intervalMilliseconds, false);
    }
    
    private static final boolean isAlarmScheduled(Context context, Intent intent) {
        // With FLAG_NO_CREATE the lookup returns null instead of creating a PendingIntent. A match
        // needs the same request code 0, component and action, so the existence of the
        // PendingIntent is taken as proof that the alarm is set.
        return (PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null);
    }
    
    private static final void scheduleAlarmForced(Context context, String action, long intervalMilliseconds, boolean forced) {
        // The application context keeps the PendingIntent from depending on a short-lived
        // component.
        context = context.getApplicationContext();
        
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction(action);
        // This lets the broadcast reach the app even while it is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        
        if (forced || !isAlarmScheduled(context, intent)) {
            // The first trigger comes after a sixteenth of the interval.
            long now = SystemClock.elapsedRealtime();
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);
            
            if (intervalMilliseconds > 0) {
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    
                // Cancelling first clears any alarm already bound to this PendingIntent before the
                // new one is set, which matters when forced is true.
                mgr.cancel(pending);
                // ELAPSED_REALTIME counts from boot and does not wake the device. For example, an
                // interval of 3,600,000 ms shifted right by 4 gives 225,000 ms, so the first fire
                // comes about 3.75 minutes from now and later fires come roughly hourly.
                mgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, now + (intervalMilliseconds >> 4),
                        intervalMilliseconds, pending);
            }
        }
    }
}
