package mobi.zennora.adlibrary;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import mobi.zennora.adlibrary.util.AdNetwork;
import mobi.zennora.adlibrary.util.AdTracker;

/** Tracking events are named AD_<source>_<key>_<network>_<event> and carry their parameters. */
@RunWith(RobolectricTestRunner.class)
public class AdTrackerEventTest {

    @Test
    public void eventNameAndParameters() {
        ShadowLog.clear();
        SlotInfo slot = new SlotInfoBuilder(WifiClonePlacement.wifi_clone_main_bottom).build();
        AdTracker.logFailedWithCode(slot, System.currentTimeMillis(), "s1", AdNetwork.ADMOB_INTERSTITIAL, 3);
        AdTracker.logShow(slot, System.currentTimeMillis(), "s2", 1, AdNetwork.INMOBI);

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("AdEventTracker");
        assertEquals(2, items.size());
        assertEquals("AD_WIFI_CLONE_wifi_clone_main_bottom_AM_FULL_FAILED", items.get(0).msg.split(" ")[0]);
        assertEquals(true, items.get(0).msg.contains("errorcode=3"));
        assertEquals("AD_WIFI_CLONE_wifi_clone_main_bottom_INMOBI_SHOW", items.get(1).msg.split(" ")[0]);
        assertEquals(true, items.get(1).msg.contains("pic=1"));
    }
}
