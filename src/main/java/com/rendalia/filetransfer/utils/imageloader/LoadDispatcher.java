/*
 * Turns a URL into the matching ImageTask and queues it on the local or network pool. URLs whose
 * earlier task is still alive and unfinished are skipped.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.rendalia.filetransfer.utils.imageloader.loaders.CachedIconLoader;
import com.rendalia.filetransfer.utils.imageloader.loaders.ContextImageLoader;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class LoadDispatcher {
	Handler handler;
	private final ThreadPoolExecutor networkExecutor;
	private final ThreadPoolExecutor localExecutor;
	/**
	 * Weak references let finished tasks be collected. Entries stay in the map and are overwritten
	 * by the next load of the same URL.
	 */
	private final ConcurrentHashMap<String, WeakReference<ImageTask>> runningTasks;

	public LoadDispatcher(Handler handler) {
		this.handler = handler;
		networkExecutor = ThreadPools.newNetworkExecutor();
		localExecutor = ThreadPools.newLocalExecutor();
		runningTasks = new ConcurrentHashMap<String, WeakReference<ImageTask>>();
	}

	private boolean isRunning(String url) {
		// a task for this url is still alive and not finished
		if (!runningTasks.containsKey(url)) {
			return false;
		}
		WeakReference<ImageTask> taskRef = runningTasks.get(url);
		ImageTask task = taskRef.get();
		return task != null && !task.isFinished();
	}

	public void load(Context context, String url) {
		if (isRunning(url))
			return;
		ImageTask task = null;
		String scheme = Uri.parse(url).getScheme();
		// A URL without a scheme is treated as a local cached icon.
		if (scheme == null) {
			task = new CachedIconLoader(handler, url, context);
			localExecutor.execute(task);
		} else if (scheme.equals("http")) {
			// An http URL that already has a file in the disk cache is read locally instead of
			// downloaded.
			if (CacheFiles.cacheExists(context, url)) {
				task = new CachedIconLoader(handler, url, context);
				localExecutor.execute(task);
			} else {
				task = new ContextImageLoader(handler, url, context);
				networkExecutor.execute(task);
			}
		} else {
			// Any other scheme, including https, goes through ImageTaskFactory. A scheme it does
			// not know yields null, so nothing is queued or recorded.
			task = ImageTaskFactory.createTask(scheme, context, handler, url);
			if(task != null)
				networkExecutor.execute(task);
		}

		if (task != null) {
			runningTasks.put(url, new WeakReference<ImageTask>(task));
		}
	}

}
