package swift.mobi.dotc.boostball.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

import mobi.zennora.adlibrary.SlotInfoBuilder;
import mobi.zennora.adlibrary.WifiClonePlacement;
import mobi.zennora.adlibrary.nativead.NativeAdCache;
import mobi.zennora.adlibrary.nativead.cache.FacebookNativeAd;
import server.AppServer;
import swift.mobi.dotc.boostball.BoostBallConstants;
import swift.mobi.dotc.boostball.BoostBallManager;
import swift.mobi.dotc.boostball.Ids;
import swift.mobi.dotc.boostball.b.BoostWindowManager;
import swift.mobi.dotc.boostball.c.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class BoostWindowAfterUnlockTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // 4 GiB of memory, 1 GiB free: 75 % used
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 4L << 30;
        info.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        SharedPrefs.putStringSet(app, "priority_set", new HashSet<String>(Collections.singleton("com.example.notrunning")));
        // one ad cached for the boost window's slot (MyApp registered wifi_clone_wifi_clean)
        NativeAd fbAd = new NativeAd(app, "boost");
        NativeAdCache.getInstance().addAd(BoostBallManager.getAdConfig().primaryAd, new FacebookNativeAd(fbAd,
                new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_clean).build(), System.currentTimeMillis(), "boost"));
    }

    @After
    public void tearDown() {
        BoostWindowManager.getInstance(app).hide();
    }

    private void unlock() {
        Robolectric.buildService(BoostBallService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unlockShowsTheWindowCountingUpToTheMemoryInUse() throws Exception {
        unlock();
        assertTrue(BoostWindowManager.getInstance(app).isVisible());
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        TextView percent = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view.findViewById(Ids.replace_memory_number) != null) {
                percent = (TextView) view.findViewById(Ids.replace_memory_number);
            }
        }
        assertNotNull(percent);
        // MyApp's provider is read on a worker thread, then the counter runs for a second
        for (int i = 0; i < 100 && !"75%".equals(percent.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("75%", percent.getText().toString());
        assertEquals(1, SharedPrefs.getInt(app, "daily_popup_already_show_time", 0));
    }

    @Test
    public void theServersIntervalKeepsTheNextWindowAway() throws Exception {
        SharedPrefs.putString(app, BoostBallConstants.KEY_BOOSTBALL_URL, AppServer.start() + "/boostball/config");
        try {
            Robolectric.buildService(BoostBallService.class).create().startCommand(0, 1);
            for (int i = 0; i < 200 && SharedPrefs.getLong(app, "minimum_boost_interval", -1) < 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            unlock();
            assertTrue(BoostWindowManager.getInstance(app).isVisible());
            BoostWindowManager.getInstance(app).hide();
            // the last boost was a minute ago
            SharedPrefs.putLong(app, "last_boost_memory_success_time", System.currentTimeMillis() - 60000);
            unlock();
            assertFalse(BoostWindowManager.getInstance(app).isVisible());
        } finally {
            AppServer.stop();
        }
    }

    @Test
    public void blockedRegionShowsNoWindow() {
        app.getSharedPreferences("common_lib_pref", Context.MODE_PRIVATE).edit().putBoolean("is_location_blocked", true).commit();
        unlock();
        assertFalse(BoostWindowManager.getInstance(app).isVisible());
    }

    @Test
    public void dailyLimitStopsTheWindow() {
        SharedPrefs.putInt(app, "daily_show_popup_time", 2);
        SharedPrefs.putInt(app, "daily_popup_already_show_time", 2);
        SharedPrefs.putString(app, "last_show_popup_date", swift.mobi.dotc.boostball.util.Utils.getDateString());
        unlock();
        assertFalse(BoostWindowManager.getInstance(app).isVisible());
    }
}
