/*
 * Network-neutral view of one native ad, implemented here by FacebookNativeAd and InMobiNativeAd.
 * It gives display fields, tracking data such as timestamp and placement, and hooks for
 * registering views and for click, touch and close listeners.
 */
package mobi.zennora.adlibrary.nativead.cache;

import android.content.Context;
import android.view.View;

import mobi.zennora.adlibrary.CloseListener;

public interface NativeAdData {

    long getTimestamp();

    String getCoverImageUrl();

    String getIconUrl();

    String getSubtitle();

    double getStarRating();

    String getTitle();

    String getCallToAction();

    String getAdId();

    void registerViews(View clickView, View viewGroup);

    String getAdChoicesIconUrl();

    void setClickThrough(Context context, View clickView);

    void setAdEventListener(CloseListener listener);

    void setTouchListener(View.OnTouchListener listener);

    void setClickListener(View.OnClickListener listener);

    String getPlacementId();
}
