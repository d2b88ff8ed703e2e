/*
 * Serves an image that is already in the local cache. It first marks the url's download progress
 * as complete, then has CacheFiles decode the cached file for that url, using the context given at
 * construction.
 */
package com.rendalia.filetransfer.utils.imageloader.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.rendalia.filetransfer.utils.imageloader.CacheFiles;
import com.rendalia.filetransfer.utils.imageloader.DownloadProgress;
import com.rendalia.filetransfer.utils.imageloader.ImageTask;

public class CachedIconLoader extends ImageTask {

    private Context context;
    public CachedIconLoader(Handler handler, String uri, Context context) {
        super(handler, uri);
        this.context = context;
    }

    @Override
    public Bitmap loadBitmap(String url) {
        DownloadProgress.getInstance().updateProgress(url, 1f);
        return CacheFiles.decodeCached(context, url);
    }
}
