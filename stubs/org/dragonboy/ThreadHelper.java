// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy;

import android.os.Looper;

/** Runs a task on the main thread: at once when already there, else posted to it. */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            TaskExecutor.mainHandler().post(task);
        }
    }
}
