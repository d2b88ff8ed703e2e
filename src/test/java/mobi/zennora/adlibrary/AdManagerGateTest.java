package mobi.zennora.adlibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The placement gate: open flag, chance roll, and the frequency caps kept by FrequencyChecker. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerGateTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ad_frequency", 0).edit().clear().commit();
    }

    private AdManager manager(String json) {
        return new AdManager(AdTestConfigs.model(json), app);
    }

    @Test
    public void openPlacementPassesAndHourlyCapStopsTheNextRequest() {
        AdManager manager = manager(AdTestConfigs.json("true", 100, 1f, 10f, "fan_unit"));
        assertTrue(manager.shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        assertFalse(manager.shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
    }

    @Test
    public void dailyCapStopsAfterOneDayTimesRequests() {
        // one request per 0.36 ms: the hourly cap never bites here, the daily one does
        AdManager manager = manager(AdTestConfigs.json("true", 100, 0.0000001f, 2f, "fan_unit"));
        assertTrue(manager.shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        sleep();
        assertTrue(manager.shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        sleep();
        assertFalse(manager.shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
    }

    @Test
    public void capsHoldForANewManagerOfTheSamePlacement() {
        String json = AdTestConfigs.json("true", 100, 1f, 10f, "fan_unit");
        assertTrue(manager(json).shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        assertFalse(manager(json).shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
    }

    @Test
    public void closedMissingOrUnlistedPlacementIsRefused() {
        assertFalse(manager(AdTestConfigs.json("false", 100, 0f, 0f, "fan_unit"))
                .shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        assertFalse(manager(AdTestConfigs.json(null, 100, 0f, 0f, "fan_unit"))
                .shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        assertFalse(manager(AdTestConfigs.json("true", 100, 0f, 0f, "fan_unit"))
                .shouldRequest(WifiClonePlacement.wifi_clone_list_top));
    }

    @Test
    public void noCapsWhenEitherValueIsZero() {
        AdManager manager = manager(AdTestConfigs.json("true", 100, 0f, 1f, "fan_unit"));
        for (int i = 0; i < 3; i++) {
            assertTrue(manager.shouldRequest(WifiClonePlacement.wifi_clone_result_page_top));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException ignored) {
        }
    }
}
