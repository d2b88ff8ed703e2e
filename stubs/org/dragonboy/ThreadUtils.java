// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy;

/** Background work and delayed main-thread work, through TaskExecutor. */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void runInBackground(Runnable task) {
        TaskExecutor.runInBackground(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskExecutor.postDelayed(task, delayMillis);
    }
}
