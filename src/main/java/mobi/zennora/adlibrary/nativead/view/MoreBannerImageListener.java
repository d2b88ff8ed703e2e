/*
 * Volley image callback that puts a loaded icon into MoreBannerAdView's iconView, keeping the
 * view's existing scale type. Errors leave the current image, including any style-1 placeholder.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class MoreBannerImageListener implements ImageListener {
	final MoreBannerAdView adView;
	
	MoreBannerImageListener(MoreBannerAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		Bitmap mBitmap = response.getBitmap();
		// Skips Volley's immediate callback, which has a null bitmap for images not yet in cache.
		if (mBitmap != null) {
			adView.iconView.setImageBitmap(mBitmap);
		}
	}
}
