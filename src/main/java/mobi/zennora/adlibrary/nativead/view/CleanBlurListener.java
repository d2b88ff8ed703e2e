/*
 * Receives the icon fetched for CleanAdView, makes a rounded copy through AppUtils at the bitmap's
 * own width and height, keeps it in the view's blurredIcon field and shows it.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import mobi.zennora.adlibrary.util.AppUtils;

class CleanBlurListener implements ImageLoader.ImageListener {

    final CleanAdView adView;
    final Context context;
    final ImageView ivIcon;

    CleanBlurListener(CleanAdView adView, Context context, ImageView imageView) {
        super();
        this.adView = adView;
        this.context = context;
        ivIcon = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Bitmap bitmap = container.getBitmap();
        // Volley's ImageLoader can call back first with a null bitmap when the image is not cached
        // yet, so only a real bitmap is used; errors leave the icon as inflated.
        if (bitmap != null) {
            adView.blurredIcon = AppUtils.getRoundedBitmap(context, bitmap, 15, bitmap.getWidth(),
                    bitmap.getHeight(), false, false, false, false);
            ivIcon.setImageBitmap(adView.blurredIcon);
        }
    }
}
