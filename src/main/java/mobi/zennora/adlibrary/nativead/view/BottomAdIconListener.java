/*
 * Volley image callback that puts a loaded bitmap into the owning BottomAdView's iconView,
 * stretched with FIT_XY. A failed load is ignored and the icon keeps its layout default.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class BottomAdIconListener implements ImageListener {
	final BottomAdView adView;

	BottomAdIconListener(BottomAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		Bitmap mBitmap = response.getBitmap();
		// Volley's ImageLoader can call onResponse immediately with a null bitmap when the image
		// is not cached yet. This check skips that call and waits for the real one.
		if (mBitmap != null) {
			adView.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			adView.iconView.setImageBitmap(mBitmap);
		}
	}
}
