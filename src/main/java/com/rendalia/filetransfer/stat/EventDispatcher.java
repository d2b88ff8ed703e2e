/*
 * Posts Runnables to the Handler of the single event thread, so they run one at a time in posting
 * order.
 */
package com.rendalia.filetransfer.stat;

import android.os.Handler;

public class EventDispatcher {
    private static Handler getHandler() {
        return EventThread.handler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }
}
