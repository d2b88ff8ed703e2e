/*
 * Receives GCM downstream messages and drops any whose messageId the MessageStore already holds.
 * Each remaining message is either handed to PushMessageHandler at once or deferred by an alarm to
 * PushTimerService. The handler is built in onCreate and reused for every message, so onCreate
 * must run before onMessageReceived. A deferred message carries its sender and original Bundle as
 * intent extras, so PushTimerService gets the same inputs that dispatch would.
 */
package mobi.zennora.abc.push.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import java.util.Calendar;

import mobi.zennora.push.MessageStore;
import mobi.zennora.push.PushLog;
import mobi.zennora.push.PushMessageHandler;
import mobi.zennora.push.PushTimerService;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

public class MyGcmListenerService extends GcmListenerService {
    private static final String LOG_TAG = MyGcmListenerService.class.getSimpleName();
    /**
     * Set in onCreate; null before that.
     */
    private PushMessageHandler pushDispatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        pushDispatcher = new PushMessageHandler(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        PushLog.debug(LOG_TAG, "onMessageReceived: " + data + " " + from);
        ToolBoxAnalytics.sendUiEvent("ReceivePushNotification", null, null);
        final String messageId = data.getString("messageId");
        final MessageStore messageStore = MessageStore.getInstance(this);
        // A repeated messageId is logged and dropped. A message with no messageId passes null to
        // hasMessage, and the store decides the result.
        if (messageStore.hasMessage(messageId)) {
            PushLog.warn(LOG_TAG, "onMessageReceived invalid messageid");
            return;
        }
        // Only timer values "1" and "2" defer the message; any other value, or no value,
        // dispatches it now.
        if ("1".equals(data.getString("timer")) || "2".equals(data.getString("timer"))) {
            scheduleTimerPush(from, data);
        } else {
            pushDispatcher.dispatch(from, data);
        }
    }

    private void scheduleTimerPush(String from, Bundle data) {
        // timerDate holds an hour of the day. A missing or non-numeric value makes parseInt throw
        // out of onMessageReceived.
        int hour = hour = Integer.parseInt(data.getString("timerDate"));
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Example at 14:30: hour 18 gives today at 18:00:00, while hour 9 gives tomorrow at
        // 09:00:00. Hour 14 also goes to tomorrow, because an hour equal to the current one counts
        // as passed.
        if (currentHour < hour) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            int doy = calendar.get(Calendar.DAY_OF_YEAR);
            // Calendar is lenient by default, so stepping past the last day of the year rolls into
            // the next year.
            calendar.set(Calendar.DAY_OF_YEAR, doy + 1);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }
        Intent intent = new Intent(this, PushTimerService.class);
        intent.putExtra("extra_from", from);
        intent.putExtra("extra_data", data);
        // Request code 0 with FLAG_CANCEL_CURRENT makes each new timer message replace the one
        // still pending, so only the latest deferred push fires.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), pendingIntent);
    }
}
