/*
 * Volley image callback for a BatteryLockscreenAdView's ad icon. The fetched bitmap goes through
 * AppUtils.getRoundedBitmap with radius 15 at its own width and height. The result is kept in the
 * view's iconBitmap and shown in its thumbView.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.util.AppUtils;

class BatteryBlurListener implements ImageListener {
    final BatteryLockscreenAdView adView;

    BatteryBlurListener(BatteryLockscreenAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {

        Bitmap bm = response.getBitmap();
        // Volley's ImageLoader can report a null bitmap first (an immediate miss) and then call
        // again with the loaded image, so null is skipped.
        if(bm != null) {
            int blurRadius = 15;
            int imgW = bm.getWidth();
            int imgH = bm.getHeight();
            adView.iconBitmap = AppUtils.getRoundedBitmap(adView.context, bm, blurRadius, imgW, imgH, false, false, false, false);
            adView.thumbView.setImageBitmap(adView.iconBitmap);
        }
    }

    /**
     * Load errors are ignored, so thumbView keeps whatever the inflated layout shows.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
