/*
 * Receives the icon fetched for FullScreenAdView, clears the icon's background, makes a rounded
 * copy through AppUtils at the bitmap's own size, stores it in blurredCover and replaces the
 * placeholder with it.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

class FullScreenBlurListener implements ImageLoader.ImageListener {

    final FullScreenAdView adView;
    final Context context;

    FullScreenBlurListener(FullScreenAdView adView, Context context) {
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
        // Volley may call back with a null bitmap before the download ends; that call and errors
        // keep the cover_back_color placeholder shown.
        if (bitmap != null) {
            adView.iconView.setBackgroundDrawable(null);
            adView.blurredCover = AppUtils.getRoundedBitmap(context, bitmap, 15, bitmap.getWidth(),
                    bitmap.getHeight(), false, false, false, false);
            adView.iconView.setImageBitmap(adView.blurredCover);
        }
    }
}
