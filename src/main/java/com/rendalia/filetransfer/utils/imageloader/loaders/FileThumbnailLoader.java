/*
 * Builds a small square thumbnail from an image file. The url's path names the file, and the 48dp
 * target size is converted to pixels. decodeSampledBitmap then decodes a reduced copy and crops it
 * to exactly that size.
 */
package com.rendalia.filetransfer.utils.imageloader.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.rendalia.filetransfer.utils.imageloader.ImageTask;

/**
 * 加载文件的缩略图
 */
public class FileThumbnailLoader extends ImageTask {

    /**
     * Thumbnail size in dp, converted to pixels with the screen density on each load.
     */
    private int thumbWidth = 48;
    private int thumbHeight = 48;

    /**
     * @param uri the uri of the image file
     */
    @Override
    public Bitmap loadBitmap(String uri) {
        String filePath = Uri.parse(uri).getPath();
        int w = dpToPx(context, thumbWidth);
        int h = dpToPx(context, thumbHeight);
        return decodeSampledBitmap(filePath, w,h);
    }


    private Bitmap decodeSampledBitmap(String filePath, int targetWidth, int targetHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        int originHeight = options.outHeight;
        int originWidth = options.outWidth;
        int inSampleSize = 1;

        // Each ratio uses integer division, and the smaller one is kept so that neither side is
        // sampled below its target. Example: 1000x800 with a 96x96 target gives 10 and 8, so 8 is
        // used.
        int heightSampleSize = originHeight / targetHeight;
        int widthSampleSize = originWidth / targetWidth;

        if (widthSampleSize < heightSampleSize) {
            inSampleSize = widthSampleSize;
        } else {
            inSampleSize = heightSampleSize;
        }

        // A source smaller than the target, or one whose bounds could not be read, gives 0 here,
        // so the decode falls back to full size.
        inSampleSize = inSampleSize > 0 ? inSampleSize : 1;
        options.inSampleSize = inSampleSize;
        Bitmap source = BitmapFactory.decodeFile(filePath, options);
        // Center-crops and scales to exactly targetWidth by targetHeight, with the decoded source
        // marked for recycling.
        Bitmap scaled = ThumbnailUtils.extractThumbnail(source,targetWidth,targetHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        if (source != null && source != scaled && !source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.density * dp + 0.5f);
    }
}
