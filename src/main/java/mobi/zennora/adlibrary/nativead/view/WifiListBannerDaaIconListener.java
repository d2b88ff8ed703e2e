/*
 * Shows the ad-choices icon that WifiListBannerAdView.bindAd fetched, then passes that ImageView
 * to the ad's setClickThrough. The view therefore gets its click-through only after it has a
 * picture. Fetch errors are ignored, leaving the view as inflated.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

class WifiListBannerDaaIconListener implements ImageListener {
    final WifiListBannerAdView owner;
    final ImageView icon;
    final NativeAdData ad;
    final Context context;

    WifiListBannerDaaIconListener(WifiListBannerAdView owner, ImageView icon, NativeAdData ad, Context context) {
        this.owner = owner;
        this.icon = icon;
        this.ad = ad;
        this.context = context;
    }
    @Override
    public void onErrorResponse(VolleyError e) {
    }
    @Override
    public void onResponse(ImageContainer container, boolean immediate) {
        // Volley's immediate cache-miss callback carries a null bitmap, so it is skipped here.
        Bitmap b = container.getBitmap();
        if (b != null) {
            icon.setImageBitmap(b);
            ad.setClickThrough(context, icon);
        }
    }
}
