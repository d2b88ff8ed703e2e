/*
 * Schedules the repeating broadcast that wakes PromoteReceiver to run a periodic check.
 * setTaskAlarm reads the check-task interval in seconds from the promote config and passes it to
 * setRepeatingAlarm in milliseconds. setRepeatingAlarm builds a PendingIntent for PromoteReceiver
 * and replaces any earlier alarm for it. Nothing is scheduled when the config is null or the
 * interval is not positive.
 */
package mobi.rendalia.promotelibrary;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import mobi.rendalia.promotelibrary.config.PromoteConfigManager;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;

public class AlarmScheduler {

    /**
     * Always passes replace=true, so each call cancels an existing alarm and reschedules it with
     * the current interval.
     */
    public static final void setTaskAlarm(Context context) {
        PromoteConfigBean config = PromoteConfigManager.getConfig(context);
        if (config != null) {
            PromoteLog.debug("setTaskAlarm");
            AlarmScheduler
                    .setRepeatingAlarm(context, "mobi.zennora.abc.download.action.ACTION_CHECK",
                            config.getCheck().getTask().getInterval() * 1000L, true);
        }

    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent. A
     * non-null result therefore means a matching one, with request code 0 and an equal intent,
     * already exists.
     */
    private static final boolean isAlarmRegistered(Context context, Intent intent) {
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE) != null;
    }

    private static final void setRepeatingAlarm(Context context, String action, long delayMillis,
            boolean replace) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, PromoteReceiver.class);
        intent.setAction(action);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // An existing registration stops the call only when replace is false.
        if (!replace && isAlarmRegistered(appContext, intent)) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Request code 0 and the same intent give the same PendingIntent on every call, which is
        // what lets cancel below remove the earlier alarm.
        PendingIntent pi = PendingIntent.getBroadcast(appContext, 0, intent, 0);
        if (delayMillis > 0) {
            AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pi);
            // The first trigger comes after one sixteenth of the interval. For example, 3600 s
            // gives 3,600,000 ms and a first fire after 225,000 ms. ELAPSED_REALTIME does not wake
            // a sleeping device, so the alarm is delivered when the device next wakes.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                    now + (delayMillis >> 4), delayMillis, pi);
        }
    }
}
