/*
 * Shows images in lazy-loading views, either from the memory cache or by asking LoadDispatcher to
 * load them in the background. Each view waiting on a URL is recorded weakly. When a task posts
 * its bitmap to the handler, onBitmapLoaded applies any registered transform and offers the bitmap
 * to every live view for that URL. It then caches the bitmap if any view kept it, or recycles it
 * otherwise.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rendalia.filetransfer.utils.imageloader.widget.BaseLazyLoadImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class LazyImageLoader implements Handler.Callback {
	/**
	 * An optional per-URL transform, applied to a loaded bitmap before views receive it.
	 */
	public HashMap<String, BitmapTransform> transforms;
	private HashSet<String> pendingUrls = new HashSet<String>();
	private static LazyImageLoader instance;
	private boolean paused = false;
	private BitmapMemoryCache memoryCache;
	/**
	 * Tracks the views waiting for each URL, held weakly so a discarded view can be collected. The
	 * set for a URL is emptied once its bitmap arrives.
	 */
	private HashMap<String, HashSet<WeakReference<BaseLazyLoadImageView>>> viewsByUrl;
	Handler handler;
	LoadDispatcher dispatcher;
	static final int MSG_LOAD_IMAGE_FINISHED = 1000;

	public synchronized static LazyImageLoader getInstance() {
		if (instance == null) {
			instance = new LazyImageLoader();
		}
		return instance;
	}

	private LazyImageLoader() {
		transforms = new HashMap<String, BitmapTransform>();
		memoryCache = BitmapMemoryCache.getInstance();
		viewsByUrl = new HashMap<String, HashSet<WeakReference<BaseLazyLoadImageView>>>();
		init();
	}

	private void init() {
		
		// The handler binds to the Looper of the thread that creates the singleton, so load
		// results and view updates run on that thread.
		handler = new Handler(this);
		dispatcher = new LoadDispatcher(handler);
	}

	public void registerView(BaseLazyLoadImageView view, String url) {
		synchronized (viewsByUrl) {
			if (viewsByUrl.containsKey(url)) {
				HashSet<WeakReference<BaseLazyLoadImageView>> refs = viewsByUrl.get(url);
				// Walks the existing references to drop collected views and avoid adding the same
				// view twice.
				Iterator<WeakReference<BaseLazyLoadImageView>> it = refs.iterator();
				boolean found = false;
				while (it.hasNext()) {
					BaseLazyLoadImageView existedView = it.next().get();
					if (existedView == null) {
						it.remove();
					} else {
						if (view == existedView) {
							found = true;
							break;
						}
					}
				}
				if (!found) {
					refs.add(new WeakReference<BaseLazyLoadImageView>(view));
				}
			} else {
				HashSet<WeakReference<BaseLazyLoadImageView>> views = new HashSet<WeakReference<BaseLazyLoadImageView>>();
				views.add(new WeakReference<BaseLazyLoadImageView>(view));
				viewsByUrl.put(url, views);
			}
		}
	}

	public void display(BaseLazyLoadImageView view, String url) {
		// On a cache miss, the view is registered and shows its loading state. The dispatcher then
		// ignores the request if a task for this URL is still running, but the newly registered
		// view still receives that task's result.
		if (showFromMemory(view, url) == false) {
			registerView(view, url);
			view.showLoading();
			dispatcher.load(view.getContext().getApplicationContext(), url);
		}
		return;
	}

	private boolean showFromMemory(BaseLazyLoadImageView view, String url) {
		Bitmap bitmap = null;
		boolean success = false;
		bitmap = memoryCache.getBitmap(url);
		if (bitmap != null) {
			view.showBitmap(bitmap, url);
			success = true;
		}

		return success;
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = true;
		switch (msg.what) {
		case MSG_LOAD_IMAGE_FINISHED: {
			onBitmapLoaded(msg);
			break;
		}
		default:
			handled = false;
		}
		return handled;
	}

	private void onBitmapLoaded(Message msg) {
		Bitmap bitmap = (Bitmap) msg.obj;
		String url = msg.getData().getString(String.valueOf("url"));

		if (bitmap == null || bitmap.isRecycled()) {
			Log.d("loader", "url:" + url + "bitmap is null");
		} else {
			if (transforms.containsKey(url)) {
				bitmap = transforms.get(url).transform(bitmap);
			}
			boolean retained = false;

			synchronized (viewsByUrl) {
				if (viewsByUrl.containsKey(url)) {
					HashSet<WeakReference<BaseLazyLoadImageView>> views = viewsByUrl.get(url);
					for (WeakReference<BaseLazyLoadImageView> reference : views) {
						BaseLazyLoadImageView view = reference.get();
						if (view != null) {
							// The call comes before || so every view is offered the bitmap, even
							// after one has kept it. For example, views returning false then true
							// leave retained as true.
							retained = view.acceptBitmap(bitmap, url) || retained;
						}
					}

					views.clear();
				}
			}
			// Kept bitmaps go to the memory cache for later display calls. Unwanted ones are
			// recycled at once to free memory.
			if (retained) {
				memoryCache.cacheBitmap(url, bitmap);

			} else {
				bitmap.recycle();
			}
		}

	}
}
