/*
 * Puts a fetched icon into an IconAdView's iconView, stretched with FIT_XY to fill the view's
 * bounds. Responses without a bitmap and errors change nothing.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

class IconAdBitmapListener implements ImageLoader.ImageListener {
    final IconAdView iconAdView;

    IconAdBitmapListener(IconAdView adView) {
        this.iconAdView = adView;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean param) {
        Bitmap bitmap = imageContainer.getBitmap();
        if (bitmap != null) {
            // FIT_XY scales width and height independently, so a 100x50 bitmap in a 60x60 view is
            // drawn at 60x60.
            iconAdView.iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            iconAdView.iconView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
    }
}
