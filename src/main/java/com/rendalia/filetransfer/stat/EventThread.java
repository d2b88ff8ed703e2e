/*
 * Starts one HandlerThread named event-thread when the class is first initialised and exposes a
 * Handler bound to its looper.
 */
package com.rendalia.filetransfer.stat;

import android.os.Handler;
import android.os.HandlerThread;

class EventThread {
    private static HandlerThread thread = new HandlerThread("event-thread");

    static Handler handler;

    static {
        // The thread must start before getLooper is called, or getLooper returns null.
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
