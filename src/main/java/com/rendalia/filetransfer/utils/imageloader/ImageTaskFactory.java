/*
 * Looks up an ImageTask subclass by URL scheme and builds it reflectively. New loader kinds can be
 * added by registering a class for a scheme.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.content.Context;
import android.os.Handler;

import com.rendalia.filetransfer.utils.imageloader.loaders.AlbumArtLoader;
import com.rendalia.filetransfer.utils.imageloader.loaders.ApkLoadTask;
import com.rendalia.filetransfer.utils.imageloader.loaders.FileThumbnailLoader;
import com.rendalia.filetransfer.utils.imageloader.loaders.VideoThumbnailLoader;

import java.util.HashMap;

public class ImageTaskFactory {
	/**
	 * Maps each scheme to a task class. Registering the same scheme again replaces the earlier
	 * class.
	 */
	public static final HashMap<String, Class<? extends ImageTask>> taskClasses = new HashMap<String, Class<? extends ImageTask>>();

	static {
		registerTask("apk", ApkLoadTask.class);
		registerTask("video", VideoThumbnailLoader.class);
		registerTask("image", FileThumbnailLoader.class);
		registerTask("music", AlbumArtLoader.class);
	}

	/**
	 * Returns null for an unregistered scheme, or when the class cannot be instantiated, for
	 * example because it lacks an accessible no-argument constructor.
	 */
	public static ImageTask createTask(String scheme, Context context,
			Handler handler, String url) {
		ImageTask task = null;
		Class<? extends ImageTask> klass = taskClasses.get(scheme);
		if (klass == null) {
			return null;
		}
		try {
			// The no-argument constructor leaves the fields unset, so the context, handler and URL
			// are filled in here before the task runs.
			task = klass.newInstance();
			task.setContext(context);
			task.setHandler(handler);
			task.setUrl(url);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return task;
	}

	public static void registerTask(String scheme,
			Class<? extends ImageTask> klass) {
		taskClasses.put(scheme, klass);
	}

}
