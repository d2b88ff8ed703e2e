/*
 * Runs one URL check on a worker thread: it waits delayMs, lets WifiHotTester.checkUrl classify
 * the URL, stores the result on the record and posts the record to the tester's handler.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.os.Message;

import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;

class CheckRunnable implements Runnable {
    final WifiHotTester owner;
    ApCheckRecord record;

    public CheckRunnable(WifiHotTester hotTest, ApCheckRecord record) {
        this.owner = hotTest;
        this.record = record;
    }

    @Override
    public void run() {
        try {
            // reset cancels with interrupt, so a cancelled check throws here and posts nothing.
            Thread.sleep(owner.delayMs);
            WifiConsts.APCheckResult result = owner.checkUrl(record.testUrl);
            record.checkResult = result;
            Message msg = new Message();
            msg.what = 1000;
            msg.obj = record;
            owner.handler.sendMessage(msg);
        } catch (Exception e) {
            /**
             * NO-OP
             */

        }
    }

}
