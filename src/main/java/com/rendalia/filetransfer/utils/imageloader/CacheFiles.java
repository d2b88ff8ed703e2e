/*
 * Maps image URLs and absolute paths to files in the disk cache. It can also report whether a
 * cached copy exists, or decode that copy at the default preview size.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

public class CacheFiles {
	public static File resolveFile(Context context, final String urlString) {
		File file;
		// Strings starting with a slash are used as local paths. Anything else, such as URLs or
		// temp names, is mapped by CacheFileResolver.
		if (urlString.startsWith("/")) {
			file = new File(urlString);
		} else {
			file = CacheFileResolver.resolve(context, urlString);
		}
		return file;
	}

	public static File createTempFile(Context context) {
		// A random UUID name gives each download its own temp file.
		String filename = UUID.randomUUID().toString();
		return CacheFiles.resolveFile(context, filename);
	}

	public static boolean isExternalStorageMounted() {
		String storageState = Environment.getExternalStorageState();
		boolean isExternalStorageAvailable = Environment.MEDIA_MOUNTED.equals(storageState);
		return isExternalStorageAvailable;
	}

	public static boolean cacheExists(Context context, String url) {
		File file = resolveFile(context, url);
		return file.exists();

	}

	public static Bitmap decodeCached(Context context, String url) {
		Bitmap bitmap = null;
		File file = resolveFile(context, url);
		// A missing file returns null without attempting a decode.
		if (!file.exists()) {
			return null;
		}
		bitmap = BitmapDecoder.decodeFile(file.getAbsolutePath());
		return bitmap;
	}
}
