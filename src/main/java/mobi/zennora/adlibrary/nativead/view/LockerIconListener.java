/*
 * Volley image callback for a LockerAdView's ad-choices icon. The loaded bitmap is shown directly.
 * The icon is then registered with the ad as its click-through target.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class LockerIconListener implements ImageListener {
	final LockerAdView adView;
	final ImageView iconView;
	final NativeAdData nativeAd;
	final Context context;

	LockerIconListener(LockerAdView adView, ImageView iconView, NativeAdData nativeAd, Context context) {
		this.adView = adView;
		this.iconView = iconView;
		this.nativeAd = nativeAd;
		this.context = context;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		
		Bitmap bm = response.getBitmap();
		// The null placeholder reply is ignored; only a real bitmap wires the click-through.
		if(bm != null) {
			iconView.setImageBitmap(bm);
			// Wired only after the image appears, so a failed load leaves this icon without a
			// click-through.
			nativeAd.setClickThrough(context, iconView);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
