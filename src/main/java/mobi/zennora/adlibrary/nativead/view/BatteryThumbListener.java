/*
 * Volley image callback for the ad-choices icon of a BatteryLockscreenAdView. When the bitmap
 * arrives, it is shown in the view's fbIconView. That icon is then registered with the ad as its
 * click-through target.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class BatteryThumbListener implements ImageListener {
    final BatteryLockscreenAdView adView;
    final NativeAdData nativeAd;

    BatteryThumbListener(BatteryLockscreenAdView adView, NativeAdData nativeAd) {
        this.adView = adView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {

        Bitmap bm = response.getBitmap();
        if(bm != null) {
            // The same bitmap is set as both the background and the image of the icon view.
            adView.fbIconView.setBackgroundDrawable(new BitmapDrawable(bm));
            adView.fbIconView.setImageBitmap(bm);
            // The click-through is only wired after an image loads, so a failed load leaves the
            // icon without it.
            nativeAd.setClickThrough(adView.context, adView.fbIconView);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
