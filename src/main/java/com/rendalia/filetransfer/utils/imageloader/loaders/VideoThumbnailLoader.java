/*
 * Builds a small square thumbnail for a video file. The platform extracts a micro-kind frame from
 * the url's file path, and that frame is then cropped and scaled to a 48dp square in pixels.
 */
package com.rendalia.filetransfer.utils.imageloader.loaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import com.rendalia.filetransfer.utils.imageloader.ImageTask;

/**
 * 加载视频的缩略图
 */
public class VideoThumbnailLoader extends ImageTask {

    private int thumbWidth = 48;
    private int thumbHeight = 48;

    /**
     * @param uri the uri of the video, should be "file://a/b/xx.mp4"
     */
    @Override
    public Bitmap loadBitmap(String uri) {
        String filePath = Uri.parse(uri).getPath();
        int w = dpToPx(context, thumbWidth);
        int h = dpToPx(context, thumbHeight);
        return createVideoThumb(filePath, w,h, MediaStore.Video.Thumbnails.MICRO_KIND);
    }


    /**
     * The extracted frame is recycled after cropping, unless it is the returned bitmap itself or
     * is already recycled.
     */
    private Bitmap createVideoThumb(String filePath, int targetWidth, int targetHeight, int type) {
        Bitmap source = ThumbnailUtils.createVideoThumbnail(filePath, type);
        Bitmap scaled = ThumbnailUtils.extractThumbnail(source,targetWidth,targetHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        if (source != null && source != scaled && !source.isRecycled()) {
            source.recycle();
        }
        return scaled;
    }

    /**
     * Same rounding as in the other loaders: 48dp at density 3.0 gives 144 + 0.5, which truncates
     * to 144.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.density * dp + 0.5f);
    }
}
