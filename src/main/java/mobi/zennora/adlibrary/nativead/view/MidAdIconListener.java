/*
 * Volley image callback for MidAdView's ad-choices image. When a bitmap arrives, it is shown in
 * the supplied ImageView, and that view is passed with the context to nativeAd.setClickThrough.
 * Failed loads leave both untouched.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class MidAdIconListener implements ImageListener {
	final MidAdView adView;
	final ImageView imageView;
	final NativeAdData nativeAd;
	final Context context;
	
	MidAdIconListener(MidAdView adView, ImageView imageView,
			NativeAdData nativeAd,Context context) {
		this.adView = adView;
		this.imageView = imageView;
		this.nativeAd = nativeAd;
		this.context = context;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		Bitmap mBitmap = response.getBitmap();
		// Waits for a real bitmap, so setClickThrough never runs on Volley's immediate null
		// response or after a failed load.
		if (mBitmap != null) {
			imageView.setImageBitmap(mBitmap);
			nativeAd.setClickThrough(context, imageView);
		}
	}
}
