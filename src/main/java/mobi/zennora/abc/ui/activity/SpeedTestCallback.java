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
        // Whole seconds and KB, both truncated. Example: 4000 ms and 2,097,152 bytes give 4 s,
        // then 524,288 B/s, then 512 KB/s.
        long timeDiff = (speedTestResult.curTime - speedTestResult.startTime) / 1000;
        long speed = (speedTestResult.downloadedSize / timeDiff) / 1024;
        ALog.d("TB_WifiTestingActivity", 4, "onSuccess:" + speed);
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.setValue(speed);
        // Only the final result is stored per SSID. Progress updates are displayed but not saved.
        activity.speedRecordStore.saveRecord(activity.currentWifi.getSsid(), valueHolder);
        Message m = new Message();
        // 6 marks the finished speed test and 13 an interim reading.
        m.what = 6;
        m.obj = valueHolder;
        activity.handler.sendMessage(m);
    }

    @Override
    public void onProgress(SpeedTestResult speedTestResult) {
        ALog.d("TB_WifiTestingActivity", 4, "onProgress:" + speedTestResult.toString());
        long timeDiff = (speedTestResult.curTime - speedTestResult.startTime) / 1000;
        long speed = (speedTestResult.downloadedSize / timeDiff) / 1024;
        ALog.d("TB_WifiTestingActivity", 4, "onProgress:" + speed + " KB/s");
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.setValue(speed);
        Message m = new Message();
        m.what = 13;
        m.obj = valueHolder;
        activity.handler.sendMessage(m);
    }
}
