package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

/**
 * Volley image callback for the gift ad's ad-choices icon. It shows a loaded bitmap in the given
 * image view and only then registers that view with the ad data as a click-through target. An icon
 * that never loads is therefore never clickable. Errors are ignored.
 */
class GiftAdDaaIconListener implements ImageLoader.ImageListener {
	final KeyboardGiftAdView adView;
	final ImageView imageView;
	final NativeAdData nativeAd;
	final Context context;

	GiftAdDaaIconListener(KeyboardGiftAdView adView, ImageView imageView,
			NativeAdData nativeAd, Context context) {
		this.adView = adView;
		this.imageView = imageView;
		this.nativeAd = nativeAd;
		this.context = context;
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		Bitmap bitmap = container.getBitmap();
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			nativeAd.setClickThrough(context, imageView);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
