/*
 * Receives the AdChoices icon fetched for FullScreenAdView, shows it, then has the ad data passed
 * in at fetch time wire the image's click-through.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class FullScreenIconListener implements ImageLoader.ImageListener {

    final FullScreenAdView adView;
    final ImageView adChoiceImage;
    final NativeAdData adData;
    final Context context;

    FullScreenIconListener(FullScreenAdView adView, ImageView imageView, NativeAdData adData, Context context) {
        super();
        this.adView = adView;
        adChoiceImage = imageView;
        this.adData = adData;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // Both steps run only for a real bitmap, so a null immediate response from Volley or an
        // error leaves the AdChoices image blank and without click-through.
        if (bitmap != null) {
            adChoiceImage.setImageBitmap(bitmap);
            adData.setClickThrough(context, adChoiceImage);
        }
    }
}
