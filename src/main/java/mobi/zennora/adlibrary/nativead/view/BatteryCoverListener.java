/*
 * Volley image callback for a BatteryLockscreenAdView's cover image. The bitmap passes through
 * AppUtils.getRoundedBitmap with radius 0 at its own size and is stored in coverBitmap. It is then
 * shown in the view's imageView, stretched to fill it.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.util.AppUtils;

class BatteryCoverListener implements ImageListener {
    final BatteryLockscreenAdView adView;

    BatteryCoverListener(BatteryLockscreenAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {

        Bitmap bm = response.getBitmap();
        if(bm != null) {
            int imgW = bm.getWidth();
            int imgH = bm.getHeight();
            // The application context is passed rather than the view's context, and two of the
            // four flags are set here, unlike the icon listener.
            adView.coverBitmap = AppUtils.getRoundedBitmap(adView.context.getApplicationContext(), bm, 0, imgW, imgH, true, true,false, false);
            // FIT_XY scales width and height independently, so the cover fills the image view
            // exactly, even if its aspect ratio differs.
            adView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            adView.imageView.setImageBitmap(adView.coverBitmap);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
