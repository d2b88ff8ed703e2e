/*
 * Exposes methods that page JavaScript can call through @JavascriptInterface. These calls arrive
 * on a background thread, so the two methods that touch the view or start an activity post their
 * work to the AvazuAdView. One opens AvLoadingActivity for a clicked URL, and the other reports
 * whether the page had any ads.
 */
package nativesdk.ad.adsdk.modules.webviewad;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import nativesdk.ad.adsdk.common.utils.L;
import nativesdk.ad.adsdk.modules.activityad.AvLoadingActivity;

public class JsBridge {
	Context mContext;
	AvazuAdView mAdView;
	private String mLandingPageId;
	
	public JsBridge(Context context, AvazuAdView adView) {
		mAdView = adView;
		mContext = context;
		mLandingPageId = "";
	}
	
	@JavascriptInterface
	public void clickOnAndroidForJump(final String url) {
		L.e("clickOnAndroidForJump" + url);
		mAdView.post(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(mContext, AvLoadingActivity.class);
				intent.putExtra("loadingType", "jump_to_market");
				intent.putExtra("clickUrl", url);
				intent.putExtra("pictureUrl", "");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		});
	}
	
	@JavascriptInterface
	public void clickOnAndroidForNoAds(final int adCount) {
		L.e("clickOnAndroidForNoAds: " + adCount);
		mAdView.post(new Runnable() {
			
			@Override
			public void run() {
				// Zero or a negative count means no ad; any positive count reports that ads exist.
				if (adCount <= 0) {
					mAdView.onNoAd();
				} else {
					mAdView.onHasAd();
				}
			}
		});
	}
	
	@JavascriptInterface
	public void setLandingPageID(String adId) {
		L.e("setLandingPageID" + adId);
		// Assigned straight from the JavaScript thread, without posting to the view.
		mLandingPageId = adId;
	}
}
