/*
 * Runs delayed tasks on the single-thread executor held by SchedulerHolder, so all tasks share one
 * thread and run one at a time; schedule returns the future that is used for cancellation.
 */
package mobi.zennora.adlibrary.nativead;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Scheduler {

    private static ScheduledExecutorService getExecutor() {
        return SchedulerHolder.executor;
    }

    public static final ScheduledFuture<?> schedule(Runnable run,
                                                     long delayMillis) {
        return getExecutor().schedule(run, delayMillis,
                TimeUnit.MILLISECONDS);
    }


}
