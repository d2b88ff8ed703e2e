/*
 * Holds one process-wide Volley request queue and an ImageLoader whose cache is a BitmapDiskCache
 * stored in an images folder under the app's cache directory. The single instance is created on
 * the first getInstance call.
 */
package mobi.rendalia.promotelibrary;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;

public class ImageRequestManager {
    private static ImageRequestManager instance = null;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    File cacheDir;
    /**
     * 4194304 bytes is 4 × 1024 × 1024, a 4 MiB cap passed to the disk cache.
     */
    private int cacheSize = 4194304;

    private ImageRequestManager(Context context) {
        this.requestQueue = Volley.newRequestQueue(context);
        this.cacheDir = new File(context.getCacheDir(), "images");
        this.imageLoader = new ImageLoader(this.requestQueue, new BitmapDiskCache(this.cacheDir, this.cacheSize));
    }

    public static ImageRequestManager getInstance(Context ctx) {
        // Only the first caller's context builds the instance; contexts passed in later calls are
        // ignored.
        if (instance == null) {
            instance = new ImageRequestManager(ctx);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return this.requestQueue;
    }
}
