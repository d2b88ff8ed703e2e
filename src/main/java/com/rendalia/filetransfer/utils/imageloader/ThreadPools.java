/*
 * Builds the two executors that image loading runs on. The network pool has two core threads and
 * the local pool three, and both can grow to five.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class ThreadPools {
	private static final ThreadFactory threadFactory = new LoaderThreadFactory();
	/**
	 * These queues are static, so every executor made by the same method shares one queue.
	 */
	private static final BlockingQueue<Runnable> networkQueue = new LinkedBlockingQueue<Runnable>(
			1024);
	private static final BlockingQueue<Runnable> localQueue = new LinkedBlockingQueue<Runnable>(
			1024);

	public static ThreadPoolExecutor newNetworkExecutor() {
		// With a bounded queue, a pool adds threads past its core count only once 1024 tasks are
		// waiting. When the queue and all five threads are full, execute rejects the task. Extra
		// idle threads stop after 60 seconds.
		return new ThreadPoolExecutor(2, 5, 60, TimeUnit.SECONDS, networkQueue,
				threadFactory);
	}

	public static ThreadPoolExecutor newLocalExecutor() {
		return new ThreadPoolExecutor(3, 5, 60, TimeUnit.SECONDS, localQueue,
				threadFactory);
	}

}
