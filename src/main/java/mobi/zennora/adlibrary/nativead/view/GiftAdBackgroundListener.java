package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

/**
 * Volley image callback for the gift ad's icon. It passes a loaded bitmap, at its own width and
 * height, to AppUtils.getRoundedBitmap with 15 and all four flags false. The result is kept in the
 * view's blurBitmap field and shown in its iconView. Errors are ignored.
 */
class GiftAdBackgroundListener implements ImageLoader.ImageListener {
	final KeyboardGiftAdView adView;
	final Context context;

	GiftAdBackgroundListener(KeyboardGiftAdView adView, Context context) {
		this.adView = adView;
		this.context = context;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		Bitmap bitmap = container.getBitmap();
		if (bitmap != null) {
			adView.blurBitmap = AppUtils
.getRoundedBitmap(context,
					bitmap, 15, bitmap.getWidth(), bitmap.getHeight(), false,
					false, false, false);
			adView.iconView.setImageBitmap(adView.blurBitmap);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
