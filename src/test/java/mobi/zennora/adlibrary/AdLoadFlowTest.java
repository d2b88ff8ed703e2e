package mobi.zennora.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.adlibrary.event.AdInterstitial;

/**
 * loadAd through the Audience Network stand-in: the first flow row's unit has no fill, so the
 * request falls back to the next row, and the card's native view shows the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadFlowTest {

    static class Recorder implements AdRequestCallback {
        final List<AdViewHolder> ready = new ArrayList<AdViewHolder>();
        final List<Integer> errors = new ArrayList<Integer>();

        @Override
        public void onAdReady(AdViewHolder adViewHolder) {
            ready.add(adViewHolder);
        }

        @Override
        public void onError(int error) {
            errors.add(error);
        }

        @Override
        public void onAdLoaded(AdInterstitial ad) {
        }
    }

    private Recorder load(String json) throws Exception {
        return load(WifiClonePlacement.wifi_clone_result_page_top, json);
    }

    private Recorder load(AdSlot slot, String json) throws Exception {
        AdTestConfigs.resetAdManager2();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ad_frequency", 0).edit().clear().commit();
        AdManager2.initInternal(app, ProductType.WIFI_CLONE);
        AdManager2.updateConfig(AdTestConfigs.model(json));
        Recorder recorder = new Recorder();
        AdManager2.loadAd(new SlotInfoBuilder(slot).build(), recorder);
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    @Test
    public void failedNetworkFallsBackToTheNextRowAndTheViewShowsTheAd() throws Exception {
        Recorder recorder = load(AdTestConfigs.json("true", 100, 0f, 0f, "fan_no_fill", "fan_unit"));

        assertEquals(1, recorder.ready.size());
        TextView title = (TextView) recorder.ready.get(0).getView().findViewById(IdRes.title);
        assertNotNull(title);
        assertEquals("Wifi Speed Booster", title.getText().toString());
        assertTrue(logged("AD_WIFI_CLONE_wifi_clone_result_page_top_FB_FAILED"));
        assertTrue(logged("AD_WIFI_CLONE_wifi_clone_result_page_top_FB_SHOW"));
    }

    @Test
    public void noRowLeftReportsError1002() throws Exception {
        Recorder recorder = load(WifiClonePlacement.wifi_clone_list_top,
                AdTestConfigs.json(WifiClonePlacement.wifi_clone_list_top, "true", 100, 0f, 0f, "fan_no_fill"));
        assertTrue(recorder.ready.isEmpty());
        assertEquals(Integer.valueOf(1002), recorder.errors.get(recorder.errors.size() - 1));
    }

    @Test
    public void gatedPlacementReportsError1005() throws Exception {
        Recorder recorder = load(AdTestConfigs.json("false", 100, 0f, 0f, "fan_unit"));
        assertEquals(Integer.valueOf(1005), recorder.errors.get(0));
    }

    @Test
    public void preloadOfACleanPlacementArmsThePreloadingService() throws Exception {
        AdTestConfigs.resetAdManager2();
        Application app = RuntimeEnvironment.getApplication();
        AdManager2.initInternal(app, ProductType.WIFI_CLONE);
        AdManager2.updateConfig(AdTestConfigs.model(
                AdTestConfigs.json(WifiClonePlacement.wifi_clone_wifi_clean, "true", 100, 0f, 0f, "fan_unit")));

        AdManager2.preloadAd(new SlotInfoBuilder(WifiClonePlacement.wifi_clone_wifi_clean).build());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent intent = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent saved = shadowOf(alarm.operation).getSavedIntent();
            if (AdPreloadingService.class.getName().equals(saved.getComponent().getClassName())) {
                intent = saved;
            }
        }
        assertNotNull(intent);
        assertEquals("wifi_clone_wifi_clean", intent.getStringExtra("placement_name"));
    }

    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdEventTracker")) {
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }
}
