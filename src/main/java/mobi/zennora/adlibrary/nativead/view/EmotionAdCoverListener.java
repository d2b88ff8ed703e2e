/*
 * Volley image callback for the emotion ad's icon slot: a loaded bitmap is stretched with FIT_XY
 * into the view's iconView, while a null bitmap or a load error leaves the slot as the layout drew
 * it.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class EmotionAdCoverListener implements ImageLoader.ImageListener {
	final EmotionAdView adView;

	EmotionAdCoverListener(EmotionAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		Bitmap bitmap = container.getBitmap();
		if (bitmap != null) {
			adView.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			adView.iconView.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
