/*
 * Keeps a thread-safe pool of up to 10 reusable Properties objects. obtain creates a new one when
 * the pool is empty, and recycle ignores null. Keys are not cleared here, so callers must remove
 * stale ones themselves.
 */
package mobi.zennora.toolboxlibrary.analytics;

import android.support.v4.util.Pools;

import java.util.Properties;

final class PropertiesPool {

    private static final Pools.Pool<Properties> pool = new Pools.SynchronizedPool<>(10);

    public static Properties obtain() {
        Properties properties = pool.acquire();
        return properties != null ? properties : new Properties();
    }

    public static void recycle(Properties instance) {
        if (instance != null) {
            pool.release(instance);
        }
    }
}
