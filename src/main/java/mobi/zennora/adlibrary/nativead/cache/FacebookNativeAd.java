/*
 * Adapts a Facebook NativeAd to NativeAdData, reading text and image URLs straight from the SDK
 * object and keeping tracking data for the click listeners in this package. registerViews and
 * setAdEventListener both call setAdListener on the ad, so the one that runs later decides whether
 * clicks are only logged or are also reported to a CloseListener. setClickThrough makes a view
 * open the AdChoices link.
 */
package mobi.zennora.adlibrary.nativead.cache;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAd.Image;
import com.facebook.ads.NativeAd.Rating;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.SlotInfo;

public class FacebookNativeAd implements NativeAdData {
    private NativeAd nativeAd;

    /**
     * Always overwritten by the constructor, which assigns it on both branches.
     */
    private double starRating = 4.5;

    //For tracking
    long timestamp;
    SlotInfo adContext;
    String placementId;

    /**
     * Extra click callback that FacebookClickListener runs before it opens the AdChoices link.
     */
    View.OnClickListener clickListener;


    public FacebookNativeAd(NativeAd nativeAd, SlotInfo adContext, long timestamp, String placementId) {
        this.nativeAd = nativeAd;
        this.adContext = adContext;
        this.timestamp = timestamp;
        this.placementId = placementId;

        Rating fbRating = this.nativeAd.getAdStarRating();
        // Without an SDK rating, a random value is drawn from [0, 5) and, if it is below 3, drawn
        // again from [3, 5), so the rating always lands in [3, 5); for example, a first draw of
        // 1.7 is replaced by a value such as 4.2.
        if (fbRating == null) {
            starRating = Math.random() * 5;
            if (starRating < 3) {
                starRating = Math.random() * 2 + 3;
            }
        } else {
            // Rescales the SDK rating to a five-point scale: a value of 8 on a scale of 10 gives
            // 4.0.
            starRating = fbRating.getValue() * 5.0 / fbRating.getScale();
        }
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns an empty string, not null, when the ad has no cover image; getIconUrl does the same
     * for a missing icon.
     */
    public String getCoverImageUrl() {
        Image coverImage = nativeAd.getAdCoverImage();
        if (coverImage != null) {
            return coverImage.getUrl();
        }
        return "";
    }

    public String getIconUrl() {
        Image icon = nativeAd.getAdIcon();
        if (icon != null) {
            return icon.getUrl();
        }
        return "";
    }

    public String getSubtitle() {
        return nativeAd.getAdSubtitle();
    }

    public double getStarRating() {
        return starRating;
    }

    public String getTitle() {
        return nativeAd.getAdTitle();
    }

    public String getCallToAction() {
        return nativeAd.getAdCallToAction();
    }

    public String getAdId() {
        return nativeAd.getId();
    }

    public void registerViews(View clickView, View viewGroup) {
        // With both views present, viewGroup is registered and both views are clickable. With only
        // one, just that view is registered. With neither, no view is registered, but the logging
        // listener is still set.
        if (clickView != null && viewGroup != null) {
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(clickView);
            clickViews.add(viewGroup);
            this.nativeAd.registerViewForInteraction(viewGroup, clickViews);
        } else if (clickView != null) {
            this.nativeAd.registerViewForInteraction(clickView);
        } else if (viewGroup != null) {
            this.nativeAd.registerViewForInteraction(viewGroup);
        }
        this.nativeAd.setAdListener(new FacebookAdListener(this));
    }

    @Override
    public String getAdChoicesIconUrl() {
        return nativeAd.getAdChoicesIcon() != null ? nativeAd.getAdChoicesIcon().getUrl() : "";
    }

    public String getAdChoicesLinkUrl() {
        return nativeAd.getAdChoicesLinkUrl();
    }

    @Override
    public void setClickThrough(Context context, View clickView) {
        clickView.setOnClickListener(new FacebookClickListener(this, context));
    }


    @Override
    public void setAdEventListener(CloseListener listener) {
        nativeAd.setAdListener(new FacebookAdClickListener(this, listener));
    }

    @Override
    public void setTouchListener(View.OnTouchListener listener) {
        nativeAd.setOnTouchListener(listener);
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }


}
