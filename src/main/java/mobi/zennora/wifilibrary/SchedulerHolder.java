/*
 * One shared single-thread scheduler, so delayed tasks run one at a time and a slow task holds
 * back the ones after it.
 */
package mobi.zennora.wifilibrary;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

class SchedulerHolder {
    static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
}
