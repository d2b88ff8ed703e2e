/*
 * Volley image callback that shows a loaded cover bitmap in the given ImageView, scaled with
 * FIT_XY. Errors are ignored, and the view keeps whatever the layout set.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class BottomAdImageListener implements ImageListener {
	final BottomAdView adView;
	final ImageView imageView;
	
	BottomAdImageListener(BottomAdView adView,ImageView imageView) {
		this.adView = adView;
		this.imageView = imageView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		Bitmap mBitmap = response.getBitmap();
		// Skips Volley's immediate callback, which carries a null bitmap when the image is not yet
		// cached.
		if (mBitmap != null) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(mBitmap);
		}
	}
}
