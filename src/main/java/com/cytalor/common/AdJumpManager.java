/*
 * Opens ad links on Android. Market links, meaning a play.google.com or market.android.com host or
 * a market scheme, go straight to an ACTION_VIEW intent. Any other link loads in a new hidden
 * WebView. Its AdWebViewClient sends later market redirects to the same intent, and its
 * AdDownloadListener hands file downloads to DownloadManager. The AdJumpListener hears market
 * success or failure from both paths.
 */
package com.cytalor.common;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nativesdk.ad.adsdk.app.AdJumpListener;
import nativesdk.ad.adsdk.common.utils.L;

public class AdJumpManager {
	AdJumpListener listener;
    private DownloadListener downloadListener = new AdDownloadListener(this);
    private WebViewClient webViewClient = new AdWebViewClient(this);
    private Context context;
    private WebView webView;
    /**
     * Static and shared by all managers; every created WebView is added as a soft reference, and
     * nothing in this class removes entries.
     */
    private static Set<SoftReference<WebView>> webViews = new HashSet<SoftReference<WebView>>();

    public AdJumpManager(Context context, AdJumpListener listener) {
        this.context = context;
        this.listener = listener;
    }
    
    /**
     * For a market URL the listener's onJumpToMarketSuccess runs before the intent is started, so
     * a failed start follows it with onJumpToMarketFail.
     */
    public void openUrl(String url) {
        L.d("ad_jump", "" + url);
        if (isMarketUrl(url)) {
            if(listener != null) listener.onJumpToMarketSuccess();
            openInMarket(url);
        } else {
            createWebView();
			webView.loadUrl(url);
		}
    }
    
    /**
     * Each call replaces the webView field with a fresh WebView, so two non-market openUrl calls
     * leave two WebViews running.
     */
    private void createWebView() {
        webView = new WebView(context);
		webViews.add(new SoftReference<WebView>(webView));
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		// Images are blocked, and the WebView is never attached to a layout, so it exists only to
		// follow redirects and catch downloads.
		ws.setBlockNetworkImage(true);
		webView.setDownloadListener(downloadListener);
		webView.setWebViewClient(webViewClient);
	}
    
	final void openInMarket(String marketUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// If the Play Store package can handle the intent, it is pinned as the explicit target;
		// otherwise the system picks a handler or shows a chooser.
		List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : apps) {
			if ("com.android.vending".equals(resolveInfo.activityInfo.packageName)) {
					intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
					break;
				}
            }
        // A start failure such as ActivityNotFoundException is caught here and reported to the
        // listener rather than thrown.
        try {
			context.startActivity(intent);
        } catch (Exception e) {
        	if(listener != null) listener.onJumpToMarketFail();
        }
        Uri uri = Uri.parse(marketUrl);
    }

	/**
	 * Null or empty URLs are ignored; anything else is enqueued with no destination set, so
	 * DownloadManager uses its default location.
	 */
	final void startDownload(String downloadUrl) {
		if (!TextUtils.isEmpty(downloadUrl)) {
			DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
			// API 14 and above (greater than HONEYCOMB_MR2, 13) keep the notification after
			// completion; older devices use the deprecated running-only notification.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			} else {
				request.setShowRunningNotification(true);
			}
			downloadManager.enqueue(request);
		}
	}
	
	static boolean isMarketUrl(String url) {
		boolean marketUrl = false;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if ("play.google.com".equals(uri.getHost()) || "market.android.com".equals(uri.getHost()) || "market".equals(uri.getScheme())) {
                marketUrl = true;
            }
        }
        return marketUrl;
    }
}
