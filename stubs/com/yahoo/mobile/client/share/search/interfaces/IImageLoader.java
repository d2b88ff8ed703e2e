// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IImageLoader (not served).
package com.yahoo.mobile.client.share.search.interfaces;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.concurrent.Future;

public interface IImageLoader {
    Drawable loadImage(Uri url, IImageLoadListener listener);

    Future<Drawable> loadImageAsync(Uri url, IImageLoadListener listener, int[] imageSize);

    void removeCacheEntryForUri(Uri uri);

    void clearCache();
}
