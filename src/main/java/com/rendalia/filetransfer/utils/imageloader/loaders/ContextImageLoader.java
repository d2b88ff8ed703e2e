/*
 * Hands the url and the context given at construction to ImageDownloader.loadBitmap and returns
 * whatever bitmap that call produces.
 */
package com.rendalia.filetransfer.utils.imageloader.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.rendalia.filetransfer.utils.imageloader.ImageDownloader;
import com.rendalia.filetransfer.utils.imageloader.ImageTask;

public class ContextImageLoader extends ImageTask {

    private Context context;

    public ContextImageLoader(Handler handler, String uri, Context context) {
        super(handler, uri);
        this.context = context;
    }

    @Override
    public Bitmap loadBitmap(String url) {
        return ImageDownloader.loadBitmap(context, url);
    }
}
