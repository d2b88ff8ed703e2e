/*
 * Puts the fetched icon bitmap into WifiListBannerAdView's icon field; errors leave the layout's
 * icon in place.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class WifiListBannerIconListener implements ImageListener {
    final WifiListBannerAdView owner;

    WifiListBannerIconListener(WifiListBannerAdView owner) {
        this.owner = owner;
    }
    @Override
    public void onErrorResponse(VolleyError e) {
    }
    @Override
    public void onResponse(ImageContainer container, boolean immediate) {
        // Skips Volley's immediate null-bitmap callback on a cache miss.
        Bitmap b = container.getBitmap();
        if (b != null) {
            owner.icon.setImageBitmap(b);
        }
    }
}
