package com.rendalia.filetransfer.utils.imageloader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rendalia.filetransfer.utils.imageloader.LazyImageLoader;

/**
 * An ImageView filled by LazyImageLoader. It remembers the url it currently wants (currentUrl), shows
 * its placeholder while that url loads, and takes a loaded bitmap only if it still wants it.
 */
public abstract class BaseLazyLoadImageView extends ImageView {

    protected String currentUrl;
    private ImageLoadedCallback callback;

    public BaseLazyLoadImageView(Context context) {
        super(context);
    }

    public BaseLazyLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void showPlaceholder();

    /**
     * Shows the bitmap only if url is the one this view currently wants; returns whether it did.
     */
    public abstract boolean applyIfSameUrl(Bitmap bitmap, String url);

    public void showDrawable(Drawable drawable, String url) {
        setImageDrawable(drawable);
    }

    public void showBitmap(Bitmap bitmap, String url) {
        setImageBitmap(bitmap);
    }

    public void showLoading() {
        showPlaceholder();
    }

    /**
     * Called by LazyImageLoader with a loaded bitmap. A callback set with loadIcon sees it first and
     * may keep it; otherwise the view keeps it if the url still matches.
     */
    public boolean acceptBitmap(Bitmap bitmap, String url) {
        if (callback != null && callback.onBitmapReady(this, bitmap)) {
            return true;
        }
        return applyIfSameUrl(bitmap, url);
    }

    /**
     * Loads url (memory cache, disk cache, or a task for its scheme). A null url shows the
     * placeholder.
     */
    public void loadImage(String url) {
        currentUrl = url;
        if (url == null) {
            showPlaceholder();
            return;
        }
        LazyImageLoader.getInstance().display(this, url);
    }

    public void load(String url) {
        loadImage(url);
    }

    public void loadUri(String uri) {
        loadImage(uri);
    }

    public void setImageUrl(String url) {
        loadImage(url);
    }

    public void loadIcon(String url, ImageLoadedCallback callback) {
        this.callback = callback;
        loadImage(url);
    }

    /**
     * Shows a drawable resource at once; a load still in flight for an earlier url is then
     * dropped.
     */
    public void loadResource(int resId, ImageLoadedCallback callback) {
        this.callback = callback;
        currentUrl = null;
        setImageResource(resId);
    }

    public void setImageRes(int resId, ImageLoadedCallback callback) {
        loadResource(resId, callback);
    }
}
