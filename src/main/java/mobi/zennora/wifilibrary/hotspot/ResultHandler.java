/*
 * Decides on the main thread when a hotspot test is over, using the records that CheckRunnable
 * posts. A SUCCESS, LOGIN or TIMEOUT result ends the test at once, but a FAIL ends it only when
 * every stored record reads FAIL. Ending means setting finished, passing the record to the
 * listener and resetting the tester.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;

import org.dragonboy.alog.ALog;

class ResultHandler extends Handler {
    final WifiHotTester owner;

    ResultHandler(WifiHotTester owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        ApCheckRecord record = (ApCheckRecord) msg.obj;
        if (owner.finished.get()) {
            ALog.w("WL_WifiHotTestStatus", 2, "这次测试已经结束了，结果已经返回了");
            return;
        }
        // start stamps each record with the testId of its run and reset renews testId, so late
        // records from an earlier run are dropped here.
        if (owner.testId != record.timestamp) {
            ALog.w("WL_WifiHotTestStatus", 2, "测试Id不通，忽略结果");
            return;
        }
        owner.records.put(record.testUrl.toString(), record);
        ALog.i("WL_WifiHotTestStatus", 2, record.toString());
        if (WifiConsts.APCheckResult.SUCCESS == record.checkResult) {
            owner.finished.set(true);
            owner.listener.onResult(record);
            owner.reset();
        } else if (WifiConsts.APCheckResult.LOGIN == record.checkResult) {
            owner.finished.set(true);
            owner.listener.onResult(record);
            owner.reset();
        } else if (WifiConsts.APCheckResult.TIMEOUT == record.checkResult) {
            owner.finished.set(true);
            owner.listener.onResult(record);
            owner.reset();
        } else {
            // Example: the apple URL fails while the second URL's record does not yet read FAIL,
            // so canFinish turns false and the test waits; once both read FAIL, the failing record
            // is reported.
            boolean canFinish = true;
            for (Map.Entry<String, ApCheckRecord> e : owner.records.entrySet()) {
                ApCheckRecord r = e.getValue();
                if (WifiConsts.APCheckResult.FAIL != r.checkResult) {
                    canFinish = false;
                }

            }
            if (canFinish) {
                owner.finished.set(true);
                owner.listener.onResult(record);
                owner.reset();
            }
        }
    }

}
