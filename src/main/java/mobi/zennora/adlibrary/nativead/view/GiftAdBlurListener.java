/*
 * Volley image callback for the gift ad's cover image. When a bitmap arrives, it clears the image
 * layout's background and passes the bitmap to AppUtils.getRoundedBitmap with 26, the first two
 * flags true and the application context. The result is stored in the view's backgroundBitmap
 * field and shown with FIT_XY in the given image view.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

class GiftAdBlurListener implements ImageLoader.ImageListener {
	final KeyboardGiftAdView adView;
	final RelativeLayout layout;
	final Context context;
	final ImageView imageView;

	GiftAdBlurListener(KeyboardGiftAdView adView, RelativeLayout layout,
			Context context, ImageView imageView) {
		this.adView = adView;
		this.layout = layout;
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		Bitmap bitmap = container.getBitmap();
		if (bitmap != null) {
			// The background is removed only once a bitmap exists, so a failed load keeps the
			// layout's own background.
			layout.setBackgroundDrawable(null);
			adView.backgroundBitmap = AppUtils
.getRoundedBitmap(
					context.getApplicationContext(), bitmap, 26,
					bitmap.getWidth(), bitmap.getHeight(), true, true, false,
					false);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageBitmap(adView.backgroundBitmap);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
