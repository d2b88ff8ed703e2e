/*
 * Runs the floating ball's safety messages on the handler's thread. A what of 1 starts a check, 4
 * animates the shield with the score in arg2, and 11 reports the score band to analytics. Each
 * branch first asks isBusy, which the view always answers false.
 */
package mobi.zennora.abc.ui.view;

import android.os.Handler;
import android.os.Message;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;

class FloatingHandler extends Handler {

    final FloatingBallView floater;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so the
     * view must be built on a thread that has one.
     */
    FloatingHandler(FloatingBallView floater) {
        super();
        this.floater = floater;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if (!floater.isBusy()) {
                    floater.animateFade(false);
                    floater.startSafetyCheck();
                }
                break;
            case 4:
                ALog.d(FloatingBallView.TAG, 4, "safetyStateChanged:" + msg.toString());
                if (!floater.isBusy()) {
                    int safetyScore = msg.arg2;
                    // updateShield runs before opacity is restored, and it draws nothing while a
                    // touch is in progress.
                    floater.updateShield(safetyScore, true);
                    floater.animateFade(false);
                }
                break;
            case 11:
                ALog.d(FloatingBallView.TAG, 4, "safetyStateChanged:" + msg.toString());
                if (!floater.isBusy()) {
                    int safetyScore = msg.arg2;// score
                    try {
                        boolean connectivable = (boolean) msg.obj;
                    } catch (Exception e) {

                    }

                    // The bands match updateShield: 100 and up is safe, 60 to 99 careful and below
                    // 60 dangerous.
                    if (safetyScore >= 100) {
                        ToolBoxAnalytics.sendEventWithValue("AutoSafeCheck", "RESULT_SAFE", null);
                    } else if (safetyScore >= 60) {
                        ToolBoxAnalytics.sendEventWithValue("AutoSafeCheck", "RESULT_CARE", null);
                    } else {
                        ToolBoxAnalytics.sendEventWithValue("AutoSafeCheck", "RESULT_DANG", null);
                    }

                    int threatCount = msg.arg1;
                }
                break;

        }
    }
}
