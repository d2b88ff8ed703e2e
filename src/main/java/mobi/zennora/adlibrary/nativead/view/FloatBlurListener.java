/*
 * Receives the icon fetched for FloatBannerAdView, makes a rounded copy through AppUtils at the
 * bitmap's own size, stores it in the view's blurredIcon and shows it in iconView.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

class FloatBlurListener implements ImageLoader.ImageListener {

    final FloatBannerAdView adView;
    final Context context;

    FloatBlurListener(FloatBannerAdView adView, Context context) {
        super();
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // Volley may first answer with a null bitmap while the download is pending; that call and
        // any error leave the icon untouched.
        if (bitmap != null) {
            adView.blurredIcon = AppUtils.getRoundedBitmap(context, bitmap, 15, bitmap.getWidth(),
                    bitmap.getHeight(), false, false, false, false);
            adView.iconView.setImageBitmap(adView.blurredIcon);
        }
    }
}
