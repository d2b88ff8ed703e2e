package mobi.zennora.abc.service;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import server.ServerSetting;

/** The background task service's server-time task, as its alarms and receivers start it, against the server. */
@RunWith(RobolectricTestRunner.class)
public class TaskIntentServiceTest {
    private String setting;

    @Before
    public void setUp() throws Exception {
        Field context = org.dragonboy.AppContext.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
        Field field = AppConfigManager.class.getDeclaredField("manager");
        field.setAccessible(true);
        field.set(null, null);
        setting = System.setProperty("app.server", AppServer.start());
    }

    @After
    public void tearDown() {
        ServerSetting.restore(setting);
    }

    @Test
    public void serverTimeTaskCachesTheServersTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TaskIntentService.startActionGetServerTime(app);
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !TaskIntentService.class.getName().equals(started.getComponent().getClassName()));

        TaskIntentService service = Robolectric.setupService(TaskIntentService.class);
        service.onHandleIntent(started);
        long end = System.currentTimeMillis() + 10000;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        while (!prefs.contains("SERVER_TIME_DELTA")) {
            if (System.currentTimeMillis() > end) {
                fail("no server time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(Math.abs(AppCache.getServerTime() - System.currentTimeMillis()) < 10000);
    }
}
