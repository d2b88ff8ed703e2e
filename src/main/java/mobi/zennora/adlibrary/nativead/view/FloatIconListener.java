/*
 * Receives the AdChoices icon fetched for FloatBannerAdView, shows it and has the ad data captured
 * at fetch time wire the image's click-through.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class FloatIconListener implements ImageLoader.ImageListener {

    final FloatBannerAdView adView;
    final ImageView adChoiceImage;
    final NativeAdData ad;
    final Context context;

    FloatIconListener(FloatBannerAdView adView, ImageView imageView, NativeAdData adData, Context context) {
        super();
        this.adView = adView;
        adChoiceImage = imageView;
        ad = adData;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // The image and its click-through are set together and only for a real bitmap, so a null
        // immediate answer from Volley or an error leaves the icon blank and unwired.
        if (bitmap != null) {
            adChoiceImage.setImageBitmap(bitmap);
            ad.setClickThrough(context, adChoiceImage);
        }
    }
}
