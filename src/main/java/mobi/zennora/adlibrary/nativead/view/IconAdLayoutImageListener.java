/*
 * Shows the fetched ad-choices icon of an IconAdLayoutView, then hands that image view and a
 * context to NativeAdData.setClickThrough. The wiring happens only once a non-null bitmap arrives.
 * Errors are ignored, so a failed fetch leaves the ad-choices view without an image from this
 * listener.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class IconAdLayoutImageListener implements ImageLoader.ImageListener{
    final IconAdLayoutView iconAdView;
    final ImageView iconImageView;
    final NativeAdData adData;
    final Context context;

    IconAdLayoutImageListener(IconAdLayoutView iconAdView, ImageView imageView, NativeAdData data, Context context) {
        this.iconAdView = iconAdView;
        this.iconImageView = imageView;
        this.adData = data;
        this.context =context;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        // The boolean argument is not used; only whether the bitmap is present decides.
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            iconImageView.setImageBitmap(bitmap);
            adData.setClickThrough(context, iconImageView);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
