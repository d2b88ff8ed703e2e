/*
 * Receives a loaded bitmap together with the lazy-load view it was requested for.
 */
package com.rendalia.filetransfer.utils.imageloader.widget;

import android.graphics.Bitmap;

public interface ImageLoadedCallback {
    boolean onBitmapReady(BaseLazyLoadImageView imageView, Bitmap bitmap);
}
