package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.nostra13.universalimageloader.a.g_2;

/**
 * Process-wide instance, created lazily with double-checked locking. The lock is g_2.class, not
 * this class.
 */
public class ImageLoaderSingleton extends g_2 {
    private static volatile ImageLoaderSingleton instance;
    public static ImageLoaderSingleton getInstance() {
        if (instance == null) {
            synchronized (g_2.class) {
                if (instance == null) {
                    instance = new ImageLoaderSingleton();
                }
            }
        }
        return instance;
    }
}
