/*
 * Forwards every download the ad WebView starts to its AdJumpManager, which queues the URL with
 * the system DownloadManager.
 */
package com.cytalor.common;

import android.webkit.DownloadListener;

import nativesdk.ad.adsdk.common.utils.L;

class AdDownloadListener implements DownloadListener {
	final AdJumpManager jumper;

	AdDownloadListener(AdJumpManager jumper){
		this.jumper = jumper;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength){
		L.d("ad_jump", "onDownloadStart:" + url);
        jumper.startDownload(url);			
	}
	
}
