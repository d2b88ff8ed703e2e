/*
 * Volley image callback for a WiwiAdView's main icon. A loaded bitmap goes through
 * AppUtils.getRoundedBitmap with radius 15 at its own size, using the application context. The
 * result is stored in blurredBitmap and shown in the view's iconView.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.util.AppUtils;

class WiwiBlurListener implements ImageListener {
	final WiwiAdView adView;
	final Context context;

	WiwiBlurListener(WiwiAdView adView, Context context) {
		this.adView = adView;
		this.context = context;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {

		Bitmap bm = response.getBitmap();
		// The null bitmap Volley may deliver before the real image arrives is ignored.
		if (bm != null) {
			int blurRadius = 15;
			int imgW = bm.getWidth();
			int imgH = bm.getHeight();
			adView.blurredBitmap = AppUtils.getRoundedBitmap(
					context.getApplicationContext(), bm, blurRadius, imgW, imgH, false, false, false, false);
			adView.iconView.setImageBitmap(adView.blurredBitmap);
		}
	}

	/**
	 * Errors are dropped, leaving the icon as inflated.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
