/*
 * Turns an ad click URL into an app-store visit. A store link (play.google.com, market.android.com
 * or the market scheme) is opened with an ACTION_VIEW intent, aimed at the Play Store app when it
 * resolves. Any other URL loads in a WebView that is never attached to a layout here; its client
 * follows each navigation until a store link appears, and its download listener hands file URLs to
 * DownloadManager. Results go to the optional AdJumpListener: success is signalled when a store
 * link is found, and failure when startActivity throws or the WebView reports an error.
 */
package nativesdk.ad.adsdk.modules.activityad.adclick;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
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

public class AdClickHandler {

	private Context context;
	private WebView webView;
	AdJumpListener listener;
	
	/**
	 * Static, so the soft references are shared by all handler instances.
	 */
	private static Set<SoftReference<WebView>> webViews = new HashSet<SoftReference<WebView>>();
	
	public static AdClickHandler create(Context context, AdJumpListener listener) {
		return new AdClickHandler(context, listener);
	}

	public AdClickHandler(Context context, AdJumpListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void onAdClick(String clickUrl) {
		L.d("ad_jump", "onAdClick:"+clickUrl);
		// Success is reported before the store intent starts, so a later startActivity failure
		// also calls onJumpToMarketFail on the same listener.
		if (isMarketUrl(clickUrl)) {
			if(listener != null){
				listener.onJumpToMarketSuccess();
			}
			openInMarket(clickUrl);
		} else {
			initWebView();
			webView.loadUrl(clickUrl);
		}
	}

	private void initWebView() {
		this.webView = new WebView(context);
		webViews.add(new SoftReference<WebView>(webView));
		WebView wv = webView;
		WebSettings settings = wv.getSettings();
		settings.setJavaScriptEnabled(true);
		// Scripts are enabled so script-driven redirects still run, while network images are not
		// fetched.
		settings.setBlockNetworkImage(true);
		wv.setDownloadListener(downloadListener);
		wv.setWebViewClient(webViewClient);
	}

	static boolean isMarketUrl(String clickUrl) {
		boolean googlePlay = false;

		if (!TextUtils.isEmpty(clickUrl)) {
			Uri uri = Uri.parse(clickUrl);
			String scheme = uri.getScheme();
			String host = uri.getHost();

			googlePlay = "play.google.com".equals(host)
					|| "market.android.com".equals(host)
					|| "market".equals(scheme);
		}

		return googlePlay;
	}

	final void openInMarket(String clickUrl) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
		// NEW_TASK lets this start from a non-Activity context; the other flags keep the store
		// screen out of recents and history and skip the animation.
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		List<ResolveInfo> infos = context.getPackageManager()
				.queryIntentActivities(intent, 0);

		// prefer the Play Store app when it can handle the link
		for (ResolveInfo info : infos) {
			if ("com.android.vending".equals(info.activityInfo.packageName)) {
				intent.setClassName(info.activityInfo.packageName,
						info.activityInfo.name);
				break;
			}
		}

		// If no activity handles the intent, startActivity throws and the failure callback runs;
		// with no Play Store match, the intent stays implicit and the system picks the handler.
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			if(listener != null){
				listener.onJumpToMarketFail();
			}
		}
		
		Uri uri = Uri.parse(clickUrl);
	}

	final void startDownload(String clickUrl) {
		if (!TextUtils.isEmpty(clickUrl)) {
			DownloadManager dm = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			Request request = new Request(Uri.parse(clickUrl));
			// Above API 13 the notification stays visible after the download completes; older
			// releases only show the running notification.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
				request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			} else {
				request.setShowRunningNotification(true);
			}

			dm.enqueue(request);
		}
	}

	private DownloadListener downloadListener = new DownloadListener() {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			L.d("ad_jump", "onDownloadStart:"+url);
			startDownload(url);
		}

	};

	private WebViewClient webViewClient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(android.webkit.WebView view,
				String url) {
			L.d("ad_jump", "shouldOverrideUrlLoading:"+url);
			
			// Returning true means the handler takes over each navigation: store links go to the
			// store, and other links load again in the same view.
			if (isMarketUrl(url)) {
				openInMarket(url);
				if(listener != null){
					listener.onJumpToMarketSuccess();
				}
			} else {
				view.loadUrl(url);
			}
			return true;

		};

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			L.d("ad_jump", "onPageFinished:"+url);
		};

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// An error reported here at any step of the redirect chain counts as a failed jump.
			if(listener != null){
				listener.onJumpToMarketFail();
			}
			
			super.onReceivedError(view, errorCode, description, failingUrl);
			L.d("ad_jump", "onReceivedError:" + failingUrl + " " + errorCode + " " +description);

		}

	};

}
