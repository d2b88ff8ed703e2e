/*
 * Holds a process-wide singleton that records the latest download fraction for each URL,
 * overwriting earlier values.
 */
package com.rendalia.filetransfer.utils.imageloader;

import java.util.HashMap;

public class DownloadProgress {
	private static DownloadProgress instance = null;
	private final HashMap<String, Float> progress = new HashMap<String, Float>();

	private DownloadProgress() {

	}

	public synchronized static DownloadProgress getInstance() {
		if (instance == null) {
			instance = new DownloadProgress();
		}
		return instance;
	}

	public void updateProgress(String url, float proportion) {
		// Null URLs are dropped.
		if (url != null)
			progress.put(url, proportion);
	}
}
