/*
 * Volley image callback for an ExitBannerAdView's ad-choices icon. The loaded bitmap is shown
 * unchanged. The icon is then registered with the ad as its click-through target.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class ExitBannerIconListener implements ImageListener {
	final ExitBannerAdView adView;
	final ImageView iconView;
	final NativeAdData nativeAd;
	final Context context;

	ExitBannerIconListener(ExitBannerAdView adView, ImageView iconView, NativeAdData nativeAd, Context context) {
		this.adView = adView;
		this.iconView = iconView;
		this.nativeAd = nativeAd;
		this.context = context;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		
		Bitmap bm = response.getBitmap();
		// A null bitmap means no image yet, and the click-through is not wired either.
		if(bm != null) {
			iconView.setImageBitmap(bm);
			// This runs only after the image is shown, so a failed load leaves the ad-choices icon
			// without a click-through.
			nativeAd.setClickThrough(context, iconView);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
