package com.cytalor.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import nativesdk.ad.adsdk.common.utils.L;

/**
 * Keeps the ad WebView's navigation inside the app: market links go to AdJumpManager.openInMarket,
 * and any load error is reported to the listener as a market failure.
 */
class AdWebViewClient extends WebViewClient {
	final AdJumpManager jumper;
	
	AdWebViewClient(AdJumpManager jumper) {
		this.jumper = jumper;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		L.d("ad_jump", "shouldOverrideUrlLoading:" + url);
		if (AdJumpManager.isMarketUrl(url)) {
			jumper.openInMarket(url);
			if(jumper.listener != null) jumper.listener.onJumpToMarketSuccess();
		} else {
			view.loadUrl(url);			}
		// Returning true after loading the URL manually means the WebView itself never hands a
		// link to an outside browser.
		return true;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		L.d("ad_jump", "onPageFinished:" + url);
	}

	@Override
	public void onReceivedError(WebView view,int errorCode,String description,String failingUrl){
		// Any page or resource error during the redirect chain counts as a failed market jump.
		if(jumper.listener != null) jumper.listener.onJumpToMarketFail();
		super.onReceivedError(view, errorCode, description, failingUrl);
		L.d("ad_jump", "onReceivedError:" + failingUrl + " " + errorCode + " " + description);
	}
}
