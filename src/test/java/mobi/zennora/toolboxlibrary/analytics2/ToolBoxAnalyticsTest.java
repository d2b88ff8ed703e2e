package mobi.zennora.toolboxlibrary.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import mobi.zennora.toolboxlibrary.analytics.AppsFlyerTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Analytics events reach the MTA stand-in; a daily event goes out once a day. */
@RunWith(RobolectricTestRunner.class)
public class ToolBoxAnalyticsTest {

    private static int logged(String prefix) {
        return logged("MtaStand-in", prefix);
    }

    private static int logged(String tag, String prefix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void eventsReachTheTrackerAndDailyOnesOnlyOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ToolBoxAnalytics.sendDailyOpdEvent(app, "DailyProbe", "a");
        ToolBoxAnalytics.sendDailyOpdEvent(app, "DailyProbe", "a");
        ToolBoxAnalytics.sendEventWithValue("ProbeCategory", "ProbeAction", 3L);

        long end = System.currentTimeMillis() + 5000;
        while (logged("event ProbeCategory") == 0 || logged("event DailyProbe") == 0) {
            if (System.currentTimeMillis() > end) {
                fail("events not reported");
            }
            Thread.sleep(20);
        }
        Thread.sleep(300);
        assertEquals(1, logged("event DailyProbe"));
        assertEquals(1, logged("event ProbeCategory {label=ProbeAction, value=3}")
                + logged("event ProbeCategory {value=3, label=ProbeAction}"));
    }

    @Test
    public void resultTrackingGoesOutOncePerInstall() {
        Application app = RuntimeEnvironment.getApplication();
        AppsFlyerTracker.setupAppsFlyer(app, "test-key");
        AppsFlyerTracker.trackResultEvent(app);
        AppsFlyerTracker.trackResultEvent(app);
        assertEquals(1, logged("AppsFlyerStand-in", "result="));
    }
}
