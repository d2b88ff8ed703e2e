/*
 * Volley image callback that puts a loaded bitmap into the image view it was built with, stretched
 * with FIT_XY to fill it; a null bitmap or a load error leaves that view unchanged.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class EmotionAdIconListener implements ImageLoader.ImageListener {
	final EmotionAdView adView;
	final ImageView imageView;

	EmotionAdIconListener(EmotionAdView adView, ImageView imageView) {
		this.adView = adView;
		this.imageView = imageView;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		Bitmap bitmap = container.getBitmap();
		if (bitmap != null) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
