/*
 * Shared pool behind ThreadUtils.execute and submit, held in a static field that is created on
 * first use of the class.
 */
package mobi.zennora.wifilibrary;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class CachedPoolHolder {
    /**
     * SynchronousQueue holds no tasks, so each task needs an idle or a new thread. Threads above
     * the CPU count end after 2 idle seconds, and a task that arrives while 64 threads are running
     * is rejected.
     */
    static ExecutorService pool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
            64, 2, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
}
