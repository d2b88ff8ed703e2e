/*
 * Keeps a thread-safe pool of up to 10 StatAppMonitor objects. An empty pool yields a newly built
 * monitor, and recycle ignores null. Fields are not reset here, so callers overwrite every one
 * before each report.
 */
package mobi.zennora.toolboxlibrary.analytics;

import android.support.v4.util.Pools;

import com.tencent.stat.StatAppMonitor;

final class StatMonitorPool {

    private static final Pools.Pool<StatAppMonitor> pool = new Pools.SynchronizedPool<>(10);

    public static StatAppMonitor obtain() {
        StatAppMonitor instance = pool.acquire();
        return instance != null ? instance : new StatAppMonitor("null");
    }

    public static void recycle(StatAppMonitor instance) {
        if (instance != null) {
            pool.release(instance);
        }
    }
}
