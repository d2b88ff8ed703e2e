package mobi.zennora.abc.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import mobi.zennora.abc.bll.helper.speedtest.SpeedTestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
