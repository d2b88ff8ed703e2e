/*
 * Base runnable for one image load. A subclass supplies loadBitmap, and run applies an optional
 * circle crop, then posts the result to the handler as MSG_LOAD_IMAGE_FINISHED, or recycles it
 * when cancelled. The context, handler and URL must be set before run, either through the
 * constructor or through the setters that ImageTaskFactory uses.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public abstract class ImageTask implements Runnable {
	public String url;
	/**
	 * 0 means new, 1 running and 2 finished. LoadDispatcher reads this through isFinished to avoid
	 * starting a second load for the same URL.
	 */
	private int state;
	private Handler handler;
	protected Context context;
	private boolean cancelled;

	public boolean isFinished() {
		return state == 2;
	}

	public ImageTask() {
		state = 0;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public ImageTask(Handler handler, String url) {
		this.url = url;
		this.handler = handler;
	}

	public abstract Bitmap loadBitmap(String url);

	private Bitmap applyCircle(Bitmap bitmap) {
		// Only URLs with circle=true in the query are cropped. The original is recycled once the
		// copy exists.
		if (bitmap != null && "true".equals(Uri.parse(url).getQueryParameter("circle"))) {
			Bitmap outBitmap = CircleCrop.toCircle(bitmap);
			bitmap.recycle();
			bitmap = outBitmap;
		}
		return bitmap;
	}

	public void run() {
		if (cancelled) {
			state = 2;
			return;
		}
		state = 1;
		Bitmap bitmap = null;
		try {
			bitmap = loadBitmap(url);

			if (bitmap == null)
				Log.d("loader", url + "bitmap is null");
			bitmap = applyCircle(bitmap);
		} catch (OutOfMemoryError err) {
			System.gc();

		}
		if (bitmap != null && !cancelled) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			// The URL travels in the bundle so LazyImageLoader can match the bitmap back to its
			// waiting views.
			bundle.putString(String.valueOf("url"), url);
			msg.setData(bundle);
			msg.obj = bitmap;
			msg.what = LazyImageLoader.MSG_LOAD_IMAGE_FINISHED;
			handler.sendMessage(msg);
		} else if (bitmap != null && cancelled) {
			bitmap.recycle();
		}

		state = 2;

	}
}
