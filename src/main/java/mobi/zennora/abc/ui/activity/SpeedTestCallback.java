package mobi.zennora.abc.ui.activity;

import android.os.Message;

import mobi.zennora.abc.bll.helper.speedtest.SpeedTestResult;
import mobi.zennora.abc.ui.model.ValueHolder;

import org.dragonboy.alog.ALog;

/**
 * Converts download progress into KB/s and posts it to the activity handler.
 */
class SpeedTestCallback implements mobi.zennora.abc.bll.helper.speedtest.SpeedTestCallback<SpeedTestResult> {
    final WifiTestingActivity activity;

    SpeedTestCallback(WifiTestingActivity wifiTestingActivity) {
        this.activity = wifiTestingActivity;
    }

    @Override
    public void onComplete(SpeedTestResult speedTestResult) {
        ALog.d("TB_WifiTestingActivity", 4, "onSuccess:" + speedTestResult.toString());
        // Bytes per second from the elapsed milliseconds (at least 1, so a reading within the
        // first second doesn't divide by zero), then KB, truncated. Example: 4000 ms and
        // 2,097,152 bytes give 524,288 B/s, then 512 KB/s.
        long timeDiff = Math.max(1L, speedTestResult.curTime - speedTestResult.startTime);
        long speed = (speedTestResult.downloadedSize * 1000L / timeDiff) / 1024;
        ALog.d("TB_WifiTestingActivity", 4, "onSuccess:" + speed);
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.setValue(speed);
        // Only the final result is stored per BSSID, the key the screen reads it back by. Progress updates are displayed but not saved.
        activity.speedTester.saveSpeedTest(activity.accessPoint.getBssid(), valueHolder);
        Message m = new Message();
        // 6 marks the finished speed test and 13 an interim reading.
        m.what = 6;
        m.obj = valueHolder;
        activity.handler.sendMessage(m);
    }

    @Override
    public void onProgress(SpeedTestResult speedTestResult) {
        ALog.d("TB_WifiTestingActivity", 4, "onProgress:" + speedTestResult.toString());
        long timeDiff = Math.max(1L, speedTestResult.curTime - speedTestResult.startTime);
        long speed = (speedTestResult.downloadedSize * 1000L / timeDiff) / 1024;
        ALog.d("TB_WifiTestingActivity", 4, "onProgress:" + speed + " KB/s");
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.setValue(speed);
        Message m = new Message();
        m.what = 13;
        m.obj = valueHolder;
        activity.handler.sendMessage(m);
    }
}
