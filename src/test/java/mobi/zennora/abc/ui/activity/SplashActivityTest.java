package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import mobi.zennora.abc.ad.GifConfigLoader;
import mobi.zennora.abc.dal.setting.AppSettings;

import org.dragonboy.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import server.ServerSetting;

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

    @Test
    public void splashFetchesTheGiftConfigOncePerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String setting = System.setProperty("app.server", AppServer.start());
        try {
            nextScreenAfterSplash();
            for (int i = 0; i < 100 && GifConfigLoader.getCachedConfigVersion(app) == 0; i++) { // a worker thread
                Thread.sleep(50);
            }
            assertEquals(2, GifConfigLoader.getCachedConfigVersion(app));
            assertFalse(PrefUtil.getFlag(app, "gift_config_version_key"));

            PrefUtil.putLong(app, "gift_get_config_time", 0); // a day later, the same version again
            nextScreenAfterSplash();
            for (int i = 0; i < 100 && !PrefUtil.getFlag(app, "gift_config_version_key"); i++) {
                Thread.sleep(50);
            }
            assertTrue(PrefUtil.getFlag(app, "gift_config_version_key"));
        } finally {
            ServerSetting.restore(setting);
        }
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
