/*
 * Bridges the page-load events of an ad WebView to the AvazuAdView it serves. When a page starts
 * loading, the view shows its loading state and reports that loading began. When the page
 * finishes, the loading state is hidden, and a load error is passed on with its description. Any
 * navigation the page attempts is treated as an ad click and handed to AvLoadingActivity with the
 * URL, instead of being loaded in the WebView.
 */
package nativesdk.ad.adsdk.modules.webviewad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nativesdk.ad.adsdk.common.utils.L;
import nativesdk.ad.adsdk.modules.activityad.AvLoadingActivity;

public class AdWebViewClient extends WebViewClient {
	
	private AvazuAdView adView;
	private Context context;
	
	/**
	 * Only adView is checked, because every callback calls it; context is stored unchecked, yet
	 * shouldOverrideUrlLoading needs it to start the activity.
	 */
	public AdWebViewClient(AvazuAdView adView, Context context){
		if(adView == null){
			throw new IllegalArgumentException("adView could not be null");
		}
		
		this.adView = adView; 
		this.context = context;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		adView.dismissLoading();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		adView.showLoading();
		adView.onAdLoadStart();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		
		//no ad or error occur
		adView.onAdLoadError(description);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning false on a null URL lets the WebView handle the navigation itself.
		if(url == null) return false;
		
		L.i("webview url: " + url);
		adView.onAdClick();

		Intent intent = new Intent(context, AvLoadingActivity.class);
		intent.putExtra("loadingType", "jump_to_market");
		intent.putExtra("clickUrl", url);
		intent.putExtra("pictureUrl", "");
		// NEW_TASK lets startActivity work when the context is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		
		// Returning true stops the WebView from loading the clicked URL, so the ad page stays in
		// place.
		return true;
	}

}
