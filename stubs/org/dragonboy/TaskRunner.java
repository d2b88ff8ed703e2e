// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy;

/** Runs tasks off the main thread, or on it after a delay, through TaskExecutor's pools. */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void runAsync(Runnable task) {
        TaskExecutor.runInBackground(task);
    }

    public static void runInBackground(Runnable task) {
        TaskExecutor.runInBackground(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskExecutor.postDelayed(task, delayMillis);
    }
}
