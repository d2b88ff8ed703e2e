/*
 * Shows a fetched ad-choices icon in a GiftAdView and only then hands that image view to
 * NativeAdData.setClickThrough, so the icon is wired up only after a successful load. Responses
 * without a bitmap and errors leave the image view untouched.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class GiftAdImageListener implements ImageLoader.ImageListener {
    final GiftAdView giftView;
    final ImageView iconImage;
    final NativeAdData adData;
    final Context context;

    GiftAdImageListener(GiftAdView adView, ImageView imageView, NativeAdData data, Context context) {
        this.giftView = adView;
        this.iconImage = imageView;
        this.adData = data;
        this.context =context;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        // The boolean argument is ignored; only a non-null bitmap counts.
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            iconImage.setImageBitmap(bitmap);
            adData.setClickThrough(context,iconImage);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
