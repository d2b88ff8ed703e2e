/*
 * Volley image callback for MidAdView's icon. When a bitmap arrives, it passes the bitmap to
 * AppUtils.getRoundedBitmap at the bitmap's own width and height, stores the result in the view's
 * blurBitmap field, and displays it in iconView. Errors are ignored.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.util.AppUtils;

class MidAdBlurListener implements ImageListener {
	final MidAdView adView;
	final Context context;
	
	MidAdBlurListener(MidAdView adView, Context context) {
		this.adView = adView;
		this.context = context;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		Bitmap mBitmap = response.getBitmap();
		// Skips Volley's immediate null-bitmap callback for uncached images, so no processing runs
		// on a null bitmap.
		if (mBitmap != null) {
			adView.blurBitmap = AppUtils.getRoundedBitmap(context, mBitmap, 15, 
					mBitmap.getWidth(),mBitmap.getHeight(), false, false,false, false);
			// Displays the processed copy rather than the downloaded bitmap. The copy is also kept
			// in the field set on the line above.
			adView.iconView.setImageBitmap(adView.blurBitmap);
		}
	}
}
