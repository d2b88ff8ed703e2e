package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Process-wide instance, created lazily with double-checked locking. The lock is ImageLoader.class, not
 * this class.
 */
public class ImageLoaderSingleton extends ImageLoader {
    private static volatile ImageLoaderSingleton instance;
    public static ImageLoaderSingleton getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoaderSingleton();
                }
            }
        }
        return instance;
    }
}
