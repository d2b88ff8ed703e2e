// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener (not served).
package com.yahoo.mobile.client.share.search.interfaces;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface IImageLoadListener {
    void onImageReady(Drawable drawable, Uri uri);

    void onImageReady(Drawable drawable);
}
