package mobi.zennora.abc.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap decoding that spares memory.
 */
public class BitmapUtils {

    /**
     * Decodes a drawable resource as RGB_565; null when it can't be decoded or memory runs out.
     */
    public static Bitmap decodeBitmap(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            return BitmapFactory.decodeResource(resources, resId, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
