package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import mobi.zennora.abc.dal.setting.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunOpensTheGuide() throws Exception {
        assertEquals(GuideActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void acceptedAgreementOpensTheMainScreen() throws Exception {
        AppSettings.setUserAgreementAccepted(RuntimeEnvironment.getApplication(), true);
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }

    private static String nextScreenAfterSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the configs and the Wi-Fi library are set up off the main thread
        long end = System.currentTimeMillis() + 30000;
        while (!splash.navigated.get() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(splash.navigated.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
