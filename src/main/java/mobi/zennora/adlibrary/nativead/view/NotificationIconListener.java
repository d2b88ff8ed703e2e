/*
 * Volley image callback for NotificationAdView's ad-choices image. Once a bitmap arrives, it is
 * shown in the supplied ImageView, and that view is passed with the context to
 * nativeAd.setClickThrough. Load errors are ignored, so neither step happens.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class NotificationIconListener implements ImageListener {
	final NotificationAdView adView;
	final ImageView imageView;
	final NativeAdData nativeAd;
	final Context context;
	
	NotificationIconListener(NotificationAdView adView, ImageView imageView,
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
		// Skips Volley's first null-bitmap delivery for uncached images. setClickThrough therefore
		// runs only after a real image is shown.
		if (mBitmap != null) {
			imageView.setImageBitmap(mBitmap);
			nativeAd.setClickThrough(context, imageView);
		}
	}
}
