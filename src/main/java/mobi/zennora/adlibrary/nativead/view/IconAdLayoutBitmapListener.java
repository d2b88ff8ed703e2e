/*
 * Puts a fetched icon into an IconAdLayoutView's iconView with FIT_XY scaling. Responses without a
 * bitmap and errors leave the view as bindAd left it.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

class IconAdLayoutBitmapListener implements ImageLoader.ImageListener {
    final IconAdLayoutView iconAdView;

    IconAdLayoutBitmapListener(IconAdLayoutView adView) {
        this.iconAdView = adView;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            // FIT_XY stretches each axis on its own, so a 100x50 bitmap in a 60x60 view fills the
            // whole 60x60.
            iconAdView.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            iconAdView.iconView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
