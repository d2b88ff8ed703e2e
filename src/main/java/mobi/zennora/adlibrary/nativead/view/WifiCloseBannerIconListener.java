/*
 * Puts the fetched icon into WifiCloseBannerAdView's icon field, replacing the local drawable that
 * style 1 sets; errors are ignored.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class WifiCloseBannerIconListener implements ImageListener {
    final WifiCloseBannerAdView owner;

    WifiCloseBannerIconListener(WifiCloseBannerAdView owner) {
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
