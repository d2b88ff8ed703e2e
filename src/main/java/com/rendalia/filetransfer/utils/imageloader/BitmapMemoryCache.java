/*
 * Keeps decoded bitmaps in one shared LRU cache keyed by URL. Entries are sized in kilobytes, so
 * the least recently used bitmaps are evicted once the total passes CACHE_SIZE.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public class BitmapMemoryCache extends LruCache<Object, Object> {
	/**
	 * The budget is in kilobytes, matching sizeOf. 4096 is about 4 MB, which holds roughly eight
	 * 400x300 ARGB bitmaps of 468 KB each.
	 */
	static final int CACHE_SIZE = 4096;
	HashSet<WeakReference<Bitmap>> bitmapRefs = new HashSet<WeakReference<Bitmap>>();
	private static BitmapMemoryCache instance;

	@SuppressLint("NewApi")
	@Override
	protected int sizeOf(Object key, Object value) {
		// Keys must be Strings and values Bitmaps, or this cast throws.
		return bitmapSize((String) key, (Bitmap) value);
	}

	public static BitmapMemoryCache getInstance() {
		if (instance == null) {
			instance = new BitmapMemoryCache();
		}
		return instance;
	}

	public BitmapMemoryCache() {
		super(CACHE_SIZE);

	}

	@SuppressLint("NewApi")
	protected int bitmapSize(String url, Bitmap bitmap) {
		// Older platforms estimate the size at four bytes per pixel.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? bitmap
				.getByteCount() / 1024 : (bitmap.getWidth()
				* bitmap.getHeight() * 4 / 1024);
	}

	public Bitmap getBitmap(String url) {
		return (Bitmap) super.get(url);
	}

	static boolean isCacheable(Bitmap bitmap) {
		return true;
	}

	public void cacheBitmap(String url, Bitmap bitmap) {
		if (isCacheable(bitmap)) {
			super.remove(url);
			super.put(url, bitmap);
		}
		bitmapRefs.add(new WeakReference<Bitmap>(bitmap));
	}
}
