package mobi.zennora.adlibrary.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Fetches the ad views' images (cover, icon, AdChoices) with one Volley queue and a small
 * in-memory bitmap cache for the process.
 */
public class ImageFetcher {

    private static ImageLoader imageLoader;

    private static synchronized ImageLoader getImageLoader(Context context) {
        if (imageLoader == null) {
            RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
            imageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(30);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /**
     * The listener is called at once (with the cached bitmap or null) and again when the image
     * arrives or fails.
     */
    public static ImageLoader.ImageContainer loadImage(Context context, String url, ImageLoader.ImageListener listener) {
        return getImageLoader(context).get(url, listener);
    }

    public static ImageLoader.ImageContainer fetch(Context context, String url, ImageLoader.ImageListener listener) {
        return loadImage(context, url, listener);
    }
}
