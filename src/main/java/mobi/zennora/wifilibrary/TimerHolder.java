/*
 * Starts one background thread with a looper when the class first loads, and exposes a Handler
 * bound to that looper for ThreadUtils.postDelayed.
 */
package mobi.zennora.wifilibrary;

import android.os.Handler;
import android.os.HandlerThread;

class TimerHolder {
    private static HandlerThread timerThread;
    static Handler timerHandler;

    static {
        timerThread = new HandlerThread("globle_timer");
        timerThread.start();
        timerHandler = new Handler(timerThread.getLooper());
    }
}
