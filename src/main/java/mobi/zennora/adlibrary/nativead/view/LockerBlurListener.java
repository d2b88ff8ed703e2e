/*
 * Volley image callback for a LockerAdView's main icon. Unlike the other icon listeners, it shows
 * the loaded bitmap as is, stretched to fill the view.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class LockerBlurListener implements ImageListener {
	final LockerAdView adView;

	LockerBlurListener(LockerAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		
		Bitmap bm = response.getBitmap();
		// Null bitmaps are skipped, including the immediate placeholder reply Volley may send
		// before loading completes.
		if(bm != null) {
			adView.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			adView.iconView.setImageBitmap(bm);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
