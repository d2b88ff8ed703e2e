package mobi.zennora.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import mobi.zennora.abc.push.gcm.RegistrationIntentService;
import mobi.zennora.push.GcmPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    @Test
    public void manifestStartsTheApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
    }

    @Test
    public void newInstallRegistersForPushAndSavesItsToken() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !RegistrationIntentService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull(started);

        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();

        // saved once the token is fetched and its topic subscribed
        assertNotNull(GcmPreferences.loadToken(app));
    }
}
