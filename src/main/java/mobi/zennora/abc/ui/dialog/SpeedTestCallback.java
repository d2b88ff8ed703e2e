/*
 * Converts speed-test reports into a KB/s rate for the panel. Progress reports become what-13
 * messages. The final report is also saved under the connected BSSID and sent as what 6. Both
 * carry the rate in a ValueHolder as obj.
 */
package mobi.zennora.abc.ui.dialog;

import android.os.Message;

import mobi.zennora.abc.bll.helper.speedtest.SpeedTestResult;
import mobi.zennora.abc.ui.model.ValueHolder;

import org.dragonboy.alog.ALog;

class SpeedTestCallback implements mobi.zennora.abc.bll.helper.speedtest.SpeedTestCallback<SpeedTestResult> {

    final DeskFloatDialogMgr owner;

    SpeedTestCallback(DeskFloatDialogMgr owner){
        this.owner = owner;
    }

    @Override
    public void onComplete(SpeedTestResult results) {
        ALog.d("TB_DeskFloatDialogMgr",4,"onSuccess:"+results.toString());

        // Milliseconds, at least 1: whole seconds are 0 during the first second and divided by.
        long time = Math.max(results.curTime - results.startTime, 1);
        // Bytes times 1000 over milliseconds gives bytes per second, and / 1024 gives KB/s,
        // truncated; 5,242,880 bytes in 2000 ms gives 2560 KB/s, shown as 2.5 MB/S.
        long speed = results.downloadedSize * 1000 / time / 1024;
        ALog.d("TB_DeskFloatDialogMgr",4,"onSuccess:"+speed);

        ValueHolder result = new ValueHolder();
        result.setValue(speed);
        owner.speedTester.saveSpeedTest(owner.accessPoint.getBssid(), result);

        Message msg = new Message();
        msg.what = 6;
        msg.obj=result;
        owner.handler.sendMessage(msg);

    }

    @Override
    public void onProgress(SpeedTestResult results) {
        ALog.d("TB_DeskFloatDialogMgr",4,"onProgress:"+results.toString());
        // Milliseconds, at least 1: whole seconds are 0 during the first second and divided by.
        long time = Math.max(results.curTime - results.startTime, 1);
        long speed = results.downloadedSize * 1000 / time / 1024;
        ALog.d("TB_DeskFloatDialogMgr",4,"onProgress:"+speed+" KB/s");

        // Progress rates are only displayed, never saved.
        ValueHolder result = new ValueHolder();
        result.setValue(speed);

        Message msg = new Message();
        msg.what = 13;
        msg.obj=result;
        owner.handler.sendMessage(msg);
    }

}
