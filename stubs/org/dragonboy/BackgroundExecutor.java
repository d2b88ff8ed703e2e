// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy;

/** Runs a task on TaskExecutor's background pool. */
public final class BackgroundExecutor {

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        TaskExecutor.runInBackground(task);
    }
}
