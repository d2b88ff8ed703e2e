/*
 * Volley image callback for the ExitBannerAdView's main icon. A loaded bitmap goes through
 * AppUtils.getRoundedBitmap with radius 15 at its original width and height. The result is stored
 * in the view's blurredBitmap and displayed in its iconView.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.util.AppUtils;

class ExitBannerBlurListener implements ImageListener {
	final ExitBannerAdView adView;
	final Context context;

	ExitBannerBlurListener(ExitBannerAdView adView, Context context) {
		this.adView = adView;
		this.context = context;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		
		Bitmap bm = response.getBitmap();
		// The null-bitmap reply Volley can send before the real image arrives is skipped here.
		if(bm != null) {
			int blurRadius = 15;
	        int imgW = bm.getWidth();
	        int imgH = bm.getHeight();
	        adView.blurredBitmap = AppUtils.getRoundedBitmap(context, bm, blurRadius, imgW, imgH, false, false, false, false);
			adView.iconView.setImageBitmap(adView.blurredBitmap);
		}
	}

	/**
	 * Errors are ignored, so the icon view is simply left as inflated.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
