package com.rendalia.filetransfer.utils.imageloader;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbered background-priority threads for the image loader pools.
 */
public class LoaderThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(final Runnable runnable) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				runnable.run();
			}
		}, "ft-image-loader-" + count.getAndIncrement());
		thread.setDaemon(true);
		return thread;
	}
}
