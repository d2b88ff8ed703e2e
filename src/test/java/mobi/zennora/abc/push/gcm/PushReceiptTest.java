package mobi.zennora.abc.push.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.Calendar;

import mobi.zennora.push.MessageStore;
import mobi.zennora.push.PushTimerService;
import mobi.zennora.push.PushTopics;
import mobi.zennora.toolboxlibrary.dal.ToolboxDaoProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** GCM receipt: a push is dispatched at once, a timed push waits for its hour, a repeat is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiptTest {
    private Application app;
    private MyGcmListenerService service;

    @Before
    public void setUp() throws Exception {
        for (Class<?> c : new Class<?>[]{MessageStore.class, ToolboxDaoProxy.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(MyGcmListenerService.class);
    }

    private static Bundle push(String messageId) {
        Bundle data = new Bundle();
        data.putString("messageId", messageId);
        data.putString("createTime", "1000");
        data.putString("type", "1");
        data.putString("title", "Title");
        data.putString("content", "Body");
        data.putString("data", "{}");
        return data;
    }

    @Test
    public void pushIsStoredOnceOnly() {
        service.onMessageReceived(PushTopics.getFullTopicPath(), push("p-1"));
        service.onMessageReceived(PushTopics.getFullTopicPath(), push("p-1"));
        assertTrue(MessageStore.getInstance(app).hasMessage("p-1"));
        assertEquals(1, MessageStore.getInstance(app).queryTopicMessages().size());
    }

    @Test
    public void timedPushWaitsForItsHour() {
        Bundle data = push("p-2");
        data.putString("timer", "1");
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2) % 24;
        data.putString("timerDate", String.valueOf(hour));

        service.onMessageReceived(PushTopics.getFullTopicPath(), data);

        assertFalse(MessageStore.getInstance(app).hasMessage("p-2"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (ShadowAlarmManager.ScheduledAlarm each : alarms.getScheduledAlarms()) { // MyApp's libraries set theirs too
            Intent saved = shadowOf(each.operation).getSavedIntent();
            if (saved.getComponent() != null && PushTimerService.class.getName().equals(saved.getComponent().getClassName())) {
                alarm = each;
            }
        }
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("p-2", fired.getBundleExtra("extra_data").getString("messageId"));
    }
}
