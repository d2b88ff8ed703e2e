package mobi.rendalia.defender.lib.standby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobi.rendalia.defender.lib.BackgroundService;
import mobi.rendalia.defender.lib.DefenderSettings;
import mobi.rendalia.defender.lib.IdRes;
import mobi.rendalia.defender.lib.stats.StatsListener;
import mobi.rendalia.defender.lib.stats.StatsReporter;

/** The standby panel goes over a locked screen only after its checks, within the daily count. */
@RunWith(RobolectricTestRunner.class)
public class StandbyShowTest {
    private final List<String> events = new ArrayList<String>();
    private Application app;
    private StandbyController controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StatsReporter.setListener(new StatsListener() {
            @Override
            public void report(String eventName, String value1, Long value2) {
                events.add(eventName);
            }
        });
        controller = new StandbyController(app);
    }

    @After
    public void tearDown() {
        StatsReporter.setListener(null);
    }

    private void lockScreen(boolean locked) {
        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(km).setinRestrictedInputMode(locked);
    }

    @Test
    public void lockedScreenShowsThePanelOnceAndCountsIt() {
        lockScreen(true);

        new ShowRunnable(controller).run();

        assertTrue(controller.isShowing());
        assertTrue(events.contains("Standby_Execute"));
        assertEquals(1, StandbyPrefs.getShowedCountToday(app));

        // a second try within the show interval (20 minutes) is refused
        new ShowRunnable(controller).run();
        assertTrue(events.contains("Standby_Unexecute_Intervial"));
        assertEquals(1, StandbyPrefs.getShowedCountToday(app));
    }

    @Test
    public void panelSpansTheScreenWidthAndShowsTheBatteryLevel() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100));
        lockScreen(true);

        new ShowRunnable(controller).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getResources().getDisplayMetrics().widthPixels,
                controller.lockView.findViewById(IdRes.ll_contain).getWidth());
        TextView battery = (TextView) controller.lockView.findViewById(IdRes.tv_wifi_signal);
        assertEquals("57%", battery.getText().toString());
    }

    @Test
    public void unlockedScreenGetsNoPanel() {
        lockScreen(false);

        new ShowRunnable(controller).run();

        assertFalse(controller.isShowing());
        assertTrue(events.contains("Standby_Unexecute_NotLockScreen"));
    }

    @Test
    public void switchedOffGuardGetsNoPanel() {
        lockScreen(true);
        DefenderSettings.setDefenderEnabled(app, false);

        new ShowRunnable(controller).run();

        assertFalse(controller.isShowing());
        assertEquals("Standby_Unexecute_MainSwitch", events.get(events.size() - 1));
    }

    @Test
    public void lowBatteryModeOpensOnlyAtOrBelowTheThreshold() {
        DefenderSettings.setPowerLimitLessThanSwitch(app, true);
        DefenderSettings.setPowerLimitThreshold(app, 30);
        BatteryMonitor monitor = new BatteryMonitor(app);
        monitor.addListener(controller);

        app.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 31).putExtra("scale", 100));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(controller.batteryInRange);

        app.sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 30).putExtra("scale", 100));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(controller.batteryInRange);
        monitor.unregister();
    }

    @Test
    public void screenOffBeforeAnyAdSlotIsSetShowsNoPanel() throws Exception {
        Field state = DefenderSettings.class.getDeclaredField("defenderState");
        state.setAccessible(true);
        Object saved = state.get(null);
        state.set(null, null);
        ServiceController<BackgroundService> service = Robolectric.buildService(BackgroundService.class).create();
        try {
            lockScreen(true);
            StandbyPrefs.setLastTryShowIndex(app, DefenderSettings.getAdShowInterval(app));

            service.get().onScreenOff();
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);

            assertFalse(events.contains("Standby_Execute"));
        } finally {
            service.destroy();
            state.set(null, saved);
        }
    }
}
