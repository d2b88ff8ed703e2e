/*
 * Holds the process-wide profile picture and its details as a lazily created singleton.
 * downloadImage fetches imageUrl into a portrait file, loadBitmap decodes that file or falls back
 * to the defaultResId resource, and getBitmap caches a circular version. A context must be set
 * before getBitmap reaches the resource fallback.
 */
package com.rendalia.filetransfer.core.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.BitmapUtils;

import java.io.File;

public class ProfileImage {
    public String name = null;
    public String summary = null;
    public int defaultResId = 0;
    public String imageUrl = null;
    static ProfileImage instance;
    public Context context = null;
    public Bitmap bitmap;

    public static synchronized ProfileImage getInstance() {
        if (instance == null) {
            instance = new ProfileImage();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private ProfileImage() {
        if(bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        bitmap = null;
    }

    public Bitmap loadBitmap() {
        // This local shadows the cached field, and the bitmap returned here is not yet made
        // circular.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            File file = AppFileUtils.getPortraitFile(imageUrl);
            if (file.exists()) {
                bitmap = BitmapFactory
                        .decodeFile(file.getAbsolutePath());
                // Drop a cached file that cannot be decoded
                if (bitmap == null) {
                    file.delete();
                }
            }
        }
        // Reached when there is no URL, no file yet, or the file could not be decoded.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    defaultResId);
        }
        return bitmap;
    }

    public synchronized Bitmap getBitmap() {
        // Built once and reused until the field is cleared; the decoded source is recycled after
        // BitmapUtils.toCircle has used it.
        if (bitmap == null) {
            Bitmap source = loadBitmap();
            bitmap = BitmapUtils.toCircle(source);
            source.recycle();
        }
        return bitmap;
    }

    public void downloadImage() {
        if (!TextUtils.isEmpty(imageUrl)){
            File file = AppFileUtils.getPortraitFile(imageUrl);
            // Only starts a download when the portrait file for this URL is absent.
            if(!file.exists()) {

                new ImageDownloadTask(this).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

}
