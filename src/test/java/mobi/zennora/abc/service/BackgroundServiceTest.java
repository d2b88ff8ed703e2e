package mobi.zennora.abc.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import de.greenrobot.event.EventBus;

import mobi.zennora.abc.event.ShowResidentNotificationEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The background hub: started by the app, re-armed by its alarm, showing the resident notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {

    @Test
    public void appStartRunsTheHubWithItsAlarmAndResidentNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !BackgroundService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("MyApp starts the background service", started);

        ServiceController<BackgroundService> controller = Robolectric.buildService(BackgroundService.class, started);
        controller.create().startCommand(0, 1);
        try {
            assertTrue(BackgroundService.isRunning(app));
            boolean armed = false;
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
                armed |= "com.mobile.swiftwifi.REBOOT_SERVICE".equals(shadowOf(alarm.operation).getSavedIntent().getAction());
            }
            assertTrue("restart alarm", armed);

            EventBus.getDefault().post(new ShowResidentNotificationEvent());
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertFalse(shadowOf(notifications).getAllNotifications().isEmpty());
        } finally {
            controller.destroy();
        }
        assertFalse(BackgroundService.isRunning(app));
    }
}
