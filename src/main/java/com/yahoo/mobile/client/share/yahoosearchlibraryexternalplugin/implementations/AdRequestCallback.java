/*
 * Provides the search library's image loader on top of Universal Image Loader, as one instance per
 * process built from the first context passed to getInstance. The constructor configures the
 * shared ImageLoaderSingleton with memory and disk caching capped at 52,428,800 bytes and 100
 * files. It also registers LowMemoryCallbacks, so low memory empties only the memory cache. Each
 * load builds a view-less request and a LoadingFuture, which acts both as the loader's listener
 * and as the Future handed back, so results reach the caller's IImageLoadListener when loading
 * completes.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AdRequestCallback implements IImageLoader {

    ImageLoader imageLoader = null;
    private Context appContext = null;

    // singleton.
    private static volatile AdRequestCallback instance = null;

    private AdRequestCallback(Context context) {
        // It keeps the application context rather than the caller's, so this process-wide instance
        // can outlive whichever activity first asked for it.
        appContext = context.getApplicationContext();
        // Default display options used for every load
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // The argument to diskCacheSize evaluates to 50 * 1024 * 1024 = 52,428,800.
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options);
        try {
            // The disk cache sits in a uil-images folder under the app cache directory, and its
            // file names come from URL hash codes.
            configBuilder.diskCache(new LruDiskCache(
                    new File(StorageUtils.getCacheDirectory(appContext, false), "uil-images"), null,
                    new HashCodeFileNameGenerator(), 50 * 1024 * 1024, 100));
        } catch (IOException e) {
            // Fall back to the loader's default disk cache, bounded by the limits below.
        }
        ImageLoaderConfiguration config = configBuilder
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100).build();

        // The loader is the process-wide ImageLoaderSingleton, so its caches are shared with
        // anything else that uses that instance.
        imageLoader = ImageLoaderSingleton.getInstance();
        imageLoader.init(config);
        //Register the GC callback
        appContext.registerComponentCallbacks(new LowMemoryCallbacks(this));
    }

    /**
     * Get the singleton instance of this class.
     * Later calls return the instance built from the first context.
     */
    public static AdRequestCallback getInstance(Context context) {
        if (instance == null) {
            synchronized (AdRequestCallback.class) {
                // Double check
                if (instance == null) {
                    instance = new AdRequestCallback(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Drawable loadImage(Uri url, IImageLoadListener listener) {
        Future<Drawable> imgLoadFuture = loadImageAsync(url, listener, null);
        // A drawable is returned only if the load had already completed before loadImageAsync
        // returned. Otherwise this returns null and the result arrives later through the listener.
        if (imgLoadFuture != null && imgLoadFuture.isDone() && !imgLoadFuture.isCancelled()) {
            try {
                Drawable finalDrawable = imgLoadFuture.get();
                return finalDrawable;
            } catch (InterruptedException | ExecutionException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Future<Drawable> loadImageAsync(Uri url, IImageLoadListener listener, int[] imageSize) {
        ImageSize imageSizeSpec = null;

        // imageSize must hold at least two values, read as width then height. For example, {200,
        // 100} becomes ImageSize(200, 100).
        if (imageSize != null) {
            imageSizeSpec = new ImageSize(imageSize[0], imageSize[1]);
        } else {
            imageSizeSpec = new ImageSize(0, 0);
        }

        NonViewAware imageRequest =
                new NonViewAware(url.toString(), imageSizeSpec, ViewScaleType.FIT_INSIDE);

        LoadingFuture future = new LoadingFuture(appContext, imageRequest, imageLoader, listener);
        // The URL string serves as the request's key, and the future receives the loader's
        // callbacks as the load progresses.
        imageLoader.displayImage(url.toString(), imageRequest, future);
        return future;
    }

    @Override
    public void removeCacheEntryForUri(Uri uri) {
        // Entries are removed under uri.toString(), the same string loadImageAsync passed to the
        // loader.
        imageLoader.getMemoryCache().remove(uri.toString());
        imageLoader.getDiskCache().remove(uri.toString());
    }

    @Override
    public void clearCache() {
        // Calls both clearMemoryCache() and clearDiskCache(), whereas onLowMemory calls only clearMemoryCache().
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
    }
}
