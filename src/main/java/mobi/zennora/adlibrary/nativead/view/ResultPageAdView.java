/*
 * Builds a result-page ad card: it inflates a layout, fills title, subtitle, button text and star
 * rating from a NativeAdData, and adds the card as a child with side margins. The cover image,
 * icon and ad-choices icon load asynchronously through ImageFetcher. Each has its own listener
 * class that writes the bitmap back into the inflated views. The icon listener reaches its view
 * through the package-private icon field. The listener setters forward to the bound ad, so bindAd
 * with a non-null ad must run before any of them.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.util.AppUtils;

/**
 * Result page Ad layout.
 */
public class ResultPageAdView extends LinearLayout implements NativeAdView {
    private AdCancelListener cancelListener;
    /**
     * Package-private so ResultPageIconListener can set the fetched bitmap on it; null until
     * bindAd runs with a non-null ad.
     */
    ImageView icon;
    /**
     * Stays null until bindAd gets a non-null ad; a later bindAd replaces it.
     */
    private NativeAdData ad;

    public ResultPageAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData ad) {
        // A null ad adds nothing and keeps any earlier binding unchanged.
        if (ad != null) {
            this.ad = ad;
            final Context context = getContext();
            // Inflated with no parent, so the root's own layout attributes are dropped; addView
            // below supplies the params instead.
            View rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_result_page_ad_view, null);
            RatingBar ratingBar = (RatingBar) rootView.findViewById(IdRes.ratingBar);
            ImageView image = (ImageView) rootView.findViewById(IdRes.image);
            icon = (ImageView) rootView.findViewById(IdRes.icon);
            ImageView mDaaIcon = (ImageView) rootView.findViewById(IdRes.native_ad_daa_icon_image);
            TextView title = (TextView) rootView.findViewById(IdRes.title);
            TextView subtitle = (TextView) rootView.findViewById(IdRes.subtitle);
            Button action = (Button) rootView.findViewById(IdRes.btCallToAction);
            // Cast to float because RatingBar.setRating takes a float.
            float rating = (float) ad.getStarRating();
            String imageUrl = ad.getCoverImageUrl();
            String iconUrl = ad.getIconUrl();
            String daaUrl = ad.getAdChoicesIconUrl();
            title.setText(ad.getTitle());
            subtitle.setText(ad.getSubtitle());
            action.setText(ad.getCallToAction());
            ratingBar.setRating(rating);
            // Tint the filled, partially filled and empty star layers
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor("#FFD738"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.parseColor("#B7B7B7"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.parseColor("#B7B7B7"), PorterDuff.Mode.SRC_ATOP);
            // URLUtil.isNetworkUrl is false for null, empty and non-http(s) strings, so a missing
            // URL skips the fetch and leaves the layout's default image.
            if (URLUtil.isNetworkUrl(imageUrl)) {
                ImageFetcher.loadImage(context, imageUrl, new ResultPageImageListener(this, image));
            }
            if (URLUtil.isNetworkUrl(iconUrl)) {
                ImageFetcher.loadImage(context, iconUrl, new ResultPageIconListener(this));
            }
            if (URLUtil.isNetworkUrl(daaUrl)) {
                ImageFetcher.loadImage(context, daaUrl, new ResultPageDaaIconListener(this, mDaaIcon, ad, context));
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width card as tall as its
            // content.
            LayoutParams params = new LayoutParams(-1, -2);
            // The 10 dp margins go through dipToPx so the gap scales with screen density.
            params.leftMargin = AppUtils.dipToPx(getContext(), 10);
            params.rightMargin = AppUtils.dipToPx(getContext(), 10);
            // addView appends, so a second bindAd stacks a second card below the first.
            addView(rootView, params);
            // Passes both this whole view and the call-to-action button to the ad once the card is
            // attached.
            ad.registerViews(this, action);
        }
    }

    /**
     * Returns null when no ad has been bound.
     */
    public String getIconUrl() {
        return ad != null ? ad.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Forwards directly to the bound ad, so this throws NullPointerException if called before
     * bindAd with a non-null ad.
     */
    @Override
    public void setOnAdClickListener(CloseListener listener) {
        ad.setAdEventListener(listener);
    }

    /**
     * Same precondition as setOnAdClickListener: ad must already be bound.
     */
    @Override
    public void setOnPrivacyIconClickListener(OnClickListener listener) {
        ad.setClickListener(listener);
    }

    @Override
    public void release() {

    }

    /**
     * Same precondition as setOnAdClickListener: ad must already be bound.
     */
    @Override
    public void setOnAdTouchListener(OnTouchListener listener) {
        ad.setTouchListener(listener);
    }
}
