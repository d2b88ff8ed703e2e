package com.cytalor.image;

import android.content.Context;
import android.widget.ImageView;

import com.cytalor.teebikgames.DrawableIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

/**
 * Loads game icons and banners into image views, cached in memory and on disk (Universal Image
 * Loader, set up on first use if the app has not done so).
 */
public class GameImageLoader {
	private final ImageLoader loader;
	private final DisplayImageOptions options;

	public GameImageLoader(Context context) {
		loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		options = new DisplayImageOptions.Builder().showImageOnLoading(DrawableIds.defaut_pic)
				.showImageForEmptyUri(DrawableIds.defaut_pic).showImageOnFail(DrawableIds.defaut_pic)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * With loadOnlyFromCache, an image that is in neither cache is not fetched and the view keeps
	 * what it shows.
	 */
	public void displayImage(String url, ImageView imageView, boolean loadOnlyFromCache) {
		if (loadOnlyFromCache && DiskCacheUtils.findInCache(url, loader.getDiskCache()) == null
				&& MemoryCacheUtils.findCachedBitmapsForImageUri(url, loader.getMemoryCache()).isEmpty()) {
			return;
		}
		loader.displayImage(url, imageView, options);
	}
}
