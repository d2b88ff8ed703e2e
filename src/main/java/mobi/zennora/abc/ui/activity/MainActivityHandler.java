/*
 * Handles main-screen messages: a message whose what is 0 clears the activity's backPressed flag,
 * and any other value is ignored.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        // The no-argument Handler constructor binds to the Looper of the thread that creates this
        // handler.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.backPressed = false;
                break;
            default:
                break;
        }
    }
}
