/*
 * Crops bitmaps to a circle by drawing an oval mask, then painting the source over it with SRC_IN,
 * which keeps source pixels only where the mask is opaque.
 */
package com.rendalia.filetransfer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class BitmapUtils {
    public static Bitmap toCircle(Bitmap bitmap) {
        Bitmap result = null;
        // Returns null for a null or recycled input. The input is not recycled here, so the caller
        // still owns it.
        if(bitmap != null && !bitmap.isRecycled()) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Bitmap mask = createCircleMask(bitmap.getWidth(), bitmap.getHeight());

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setFilterBitmap(false);

            // The mask's oval spans width-2 by height-2 and is drawn at (1,1), leaving a 1-pixel
            // margin on every side; for a 100x100 bitmap the circle covers 1 to 99.
            canvas.drawBitmap(mask, 1, 1, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            paint.setXfermode(null);
            mask.recycle();
        }
        return result;
    }

    static Bitmap createCircleMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffcc44);
        RectF rect = new RectF(0, 0, width - 2, height -2);
        canvas.drawOval(rect, paint);
        return mask;
    }
}
