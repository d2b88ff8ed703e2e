/*
 * Runs later as a timeout guard for a hotspot connectivity check. It acts only when its record
 * belongs to the owner's current test and that test has not finished. In that case it marks the
 * record TIMEOUT and posts it to the owner's handler.
 */
package mobi.zennora.wifilibrary.hotspot;

import android.os.Message;

import mobi.zennora.wifilibrary.WifiConsts;
import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;

import org.dragonboy.alog.ALog;

class HotTestTimeoutTask implements Runnable {

    final WifiHotTester owner;

    ApCheckRecord listener;

    public HotTestTimeoutTask(WifiHotTester testListener, ApCheckRecord apCheckRecord){
        owner = testListener;
        listener = apCheckRecord;
    }

    @Override
    public void run() {


        // The record's timestamp serves as the test id. A task that was scheduled for an earlier
        // test finds a different id and does nothing.
        if(owner.testId != listener.timestamp)
        {
            //timeout task 并不是针对这次测试任务，是为过去的任务set 的延迟任务
            ALog.i("WL_WifiHotTestStatus",2,"TimeoutRunnable 不是这次测试");
            return;
        }

        // A finished test has already delivered its result, so sending a TIMEOUT here would report
        // that test a second time.
        if(owner.finished.get())
        {
            ALog.i("WL_WifiHotTestStatus",2,"结果已经返回了，只是测试线程没取消");
            return;
        }

        ALog.i("WL_WifiHotTestStatus",2,"连通性测试已经超时");

        //强制发送超时消息
        listener.checkResult = WifiConsts.APCheckResult.TIMEOUT;

        Message message = new Message();
        message.what = 1000;
        message.obj = listener;
        owner.handler.sendMessage(message);
    }
}
