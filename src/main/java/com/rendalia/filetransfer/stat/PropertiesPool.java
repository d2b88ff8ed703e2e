/*
 * Recycles up to ten Properties objects through a synchronized pool and creates a new one when the
 * pool is empty.
 */
package com.rendalia.filetransfer.stat;

import android.support.v4.util.Pools;

import java.util.Properties;

final class PropertiesPool {

    private static final Pools.Pool<Properties> pool = new Pools.SynchronizedPool<Properties>(10);

    public static Properties acquire() {
        Properties properties = pool.acquire();
        if (properties == null)
            properties = new Properties();
        return properties;
    }

    /**
     * Released objects keep their entries; StatTracker.buildProperties removes label and value
     * itself before reuse. Releasing an instance already in the pool throws IllegalStateException.
     */
    public static void release(Properties properties) {
        if (properties != null)
            pool.release(properties);
    }
}
