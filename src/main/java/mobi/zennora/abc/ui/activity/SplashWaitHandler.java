/*
 * Checks on each message whether SplashInitRunnable has set navigated. Once it has, the handler
 * runs the activity's deferred tasks and then opens the next screen.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Handler;
import android.os.Message;

class SplashWaitHandler extends Handler {
    final SplashActivity activity;

    SplashWaitHandler(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // poll until initialization has finished
        if (activity.navigated.get()) {
            activity.runDeferredTasks();
            activity.openNextScreen();
        } else {
            // Rechecks every 300 ms by sending message 0 to itself; the what value is not read.
            sendEmptyMessageDelayed(0, 300);
        }
    }
}
