package com.rendalia.filetransfer.utils.imageloader;

import android.content.Context;

import com.rendalia.filetransfer.utils.StringUtils;

import java.io.File;

/**
 * Maps a URL (or a bare name) to its file in the image cache directory: the external cache when
 * storage is mounted, else the internal one.
 */
public class CacheFileResolver {
	public static File resolve(Context context, String url) {
		File dir = null;
		if (CacheFiles.isExternalStorageMounted()) {
			dir = context.getExternalCacheDir();
		}
		if (dir == null) {
			dir = context.getCacheDir();
		}
		dir = new File(dir, "ft_images");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, StringUtils.toFileName(url));
	}
}
