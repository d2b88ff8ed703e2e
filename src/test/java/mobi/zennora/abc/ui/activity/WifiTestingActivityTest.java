package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import mobi.zennora.abc.bll.helper.speedtest.SpeedTestHelper;
import mobi.zennora.abc.bll.helper.speedtest.SpeedTestResult;
import mobi.zennora.deluxe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;
import server.ServerSetting;

@RunWith(RobolectricTestRunner.class)
public class WifiTestingActivityTest {

    @Test
    public void speedResultIsKeptForTheNetworkItIsReadBackFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiTestingActivity.class)
                .putExtra("type", "SPEED");
        WifiTestingActivity activity = Robolectric.buildActivity(WifiTestingActivity.class, intent).create().get();
        activity.accessPoint.setSsid("home");
        activity.accessPoint.setBssid("00:11:22:33:44:55");

        // 512 KB within half a second: 1024 KB/s, and no division by zero below one second
        SpeedTestResult result = new SpeedTestResult();
        result.startTime = 1000L;
        result.curTime = 1500L;
        result.downloadedSize = 512L * 1024L;
        new SpeedTestCallback(activity).onComplete(result);

        assertEquals(1024.0, activity.speedTester.loadSpeedTest("00:11:22:33:44:55").getValue(), 0.0);
    }

    @Test
    public void speedAtOrAboveALevelScoresThatLevelsPercent() {
        assertEquals(80, SpeedTestHelper.speedToScore(150));
        assertEquals(100, SpeedTestHelper.speedToScore(200 * 1024));
    }

    /** The server's test file comes paced as over a network, so the monitor reports what arrived. */
    @Test
    public void speedTestShowsTheSpeedOfTheServersFile() throws Exception {
        String setting = System.setProperty("app.server", AppServer.start());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiTestingActivity.class)
                    .putExtra("type", "SPEED");
            WifiTestingActivity activity = Robolectric.buildActivity(WifiTestingActivity.class, intent).setup().get();
            for (long end = System.currentTimeMillis() + 15000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            TextView speed = (TextView) activity.findViewById(R.id.cpbSpeed).findViewById(R.id.tvValue);
            assertTrue(Integer.parseInt(speed.getText().toString()) > 0);
        } finally {
            ServerSetting.restore(setting);
        }
    }
}
