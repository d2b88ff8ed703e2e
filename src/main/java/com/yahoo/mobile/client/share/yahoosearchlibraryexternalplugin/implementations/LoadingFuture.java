/*
 * Serves both as the Universal Image Loader listener for one view-less request and as the Future
 * returned to the caller. When loading completes, the bitmap is wrapped in a BitmapDrawable,
 * stored, and sent to the caller's listener. Cancellation comes either from the loader or from
 * cancel(), which also stops the display task. The Future methods only read this stored state and
 * never block.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

final class LoadingFuture implements ImageLoadingListener, Future {
    private NonViewAware request;
    private ImageLoader imageLoader;
    private IImageLoadListener listener;
    private BitmapDrawable drawable;
    private boolean cancelled = false;
    private Context context;

    public LoadingFuture(Context context, NonViewAware request,
                         ImageLoader imageLoader, IImageLoadListener listener) {
        this.context = context;
        this.request = request;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public final void onLoadingCancelled(String url, View view) {
        // This callback and cancel() both set cancelled.
        cancelled = true;
    }

    @Override
    public final void onLoadingComplete(String url, View view, Bitmap loadedImage) {
        // set the drawable
        drawable = new BitmapDrawable(context.getResources(), loadedImage);
        // call the loaded listener
        listener.onImageReady(drawable, Uri.parse(url));
        // Both listener overloads are called, first with the parsed URL and then without it.
        listener.onImageReady(drawable);
    }

    /**
     * A failure stores nothing, so isDone stays false and get keeps returning null.
     */
    @Override
    public final void onLoadingFailed(String url, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingStarted(String url, View view) {
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // This stops the loader's display task for this request, and the method reports true
        // whether or not loading had already finished.
        imageLoader.cancelDisplayTask(request);
        cancelled = true;
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        // Done means a drawable was delivered, so cancelled or failed loads never count as done.
        return drawable != null;
    }

    @Override
    public final Object get() {
        return drawable;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) {
        return drawable;
    }
}
