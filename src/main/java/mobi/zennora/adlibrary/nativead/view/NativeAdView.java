/*
 * Contract shared by the ad views. bindAd gives a view its ad, release frees it, and the listener
 * setters hook cancel, touch, click and privacy-icon events.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public interface NativeAdView {
    public void bindAd(NativeAdData nativeAd);
    public void release();
    public void setOnCancelAdListener(AdCancelListener adCancelListener);
    public void setOnAdTouchListener(View.OnTouchListener touchListener);
    public void setOnAdClickListener(CloseListener closeListener);
    public void setOnPrivacyIconClickListener(View.OnClickListener clickListener);
}
