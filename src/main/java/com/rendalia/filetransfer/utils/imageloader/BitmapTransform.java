package com.rendalia.filetransfer.utils.imageloader;

import android.graphics.Bitmap;

/**
 * Applied in LazyImageLoader to a loaded bitmap before views receive it.
 */
public interface BitmapTransform {
	public Bitmap transform(Bitmap bitmap);
}
