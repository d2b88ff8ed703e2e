/*
 * Stores images in Volley's disk-backed cache by encoding each Bitmap to JPEG bytes on put and
 * decoding them on get, so an ImageLoader can use the disk cache directly as its image cache.
 */
package mobi.rendalia.promotelibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapDiskCache extends DiskBasedCache implements ImageLoader.ImageCache {
    public BitmapDiskCache(File rootDirectory, int maxCacheSizeInBytes) {
        super(rootDirectory, maxCacheSizeInBytes);
    }

    @Override // com.android.volley.toolbox.ImageLoader.ImageCache
    public Bitmap getBitmap(String url) {
        Cache.Entry e = get(url);
        // A miss returns null, which ImageLoader takes as the cue to fetch the image;
        // decodeByteArray also returns null if the stored bytes cannot be decoded.
        if (e == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(e.data, 0, e.data.length);
    }

    @Override // com.android.volley.toolbox.ImageLoader.ImageCache
    public void putBitmap(String url, Bitmap bitmap) {
        // Only data is set; the other Entry fields keep their defaults.
        Cache.Entry e = new Cache.Entry();
        e.data = encodeBitmap(bitmap);
        put(url, e);
    }

    // getBitmap decodes with BitmapFactory, so the cached bytes must be a compressed image
    public static byte[] encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps as much detail as JPEG allows, but JPEG has no alpha channel, so
        // transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }
}
