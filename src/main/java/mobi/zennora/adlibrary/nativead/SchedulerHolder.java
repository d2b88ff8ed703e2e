/*
 * Holds the shared executor; class initialization defers creating it until Scheduler first reads
 * the field.
 */
package mobi.zennora.adlibrary.nativead;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

class SchedulerHolder {
    static ScheduledExecutorService executor = Executors
            .newSingleThreadScheduledExecutor();
}
