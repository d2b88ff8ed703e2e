/*
 * Builds a standby-guard ad row: it inflates a layout, fills title, subtitle and call-to-action
 * text from a NativeAdData, and adds the row full width. The style passed to the constructor picks
 * text colours and the icon's background drawable. The icon and ad-choices icon load
 * asynchronously, and StandbyGuardIconListener writes into the package-private icon field. The
 * listener setters forward to the bound ad, so bindAd with a non-null ad must come first.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.DrawableRes;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.ResourceIds;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;

public class StandbyGuardAdView extends LinearLayout implements NativeAdView {
    private NativeAdData ad;
    /**
     * Package-private so StandbyGuardIconListener can set the fetched bitmap; null until bindAd
     * runs with a non-null ad.
     */
    ImageView icon;
    /**
     * Only 1, 2 and 3 change the look; any other value keeps the layout's defaults.
     */
    private int style = 0;

    public StandbyGuardAdView(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public void bindAd(NativeAdData ad) {
        // A null ad adds nothing and keeps any earlier binding.
        if (ad != null) {
            this.ad = ad;
            final Context context = getContext();
            View rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_standby_guard_ad_view, null);
            TextView title = (TextView) rootView.findViewById(IdRes.tvTitle);
            TextView subtitle = (TextView) rootView.findViewById(IdRes.subTitleMainBottom);
            TextView action = (TextView) rootView.findViewById(IdRes.tvCallToAction);
            icon = (ImageView) rootView.findViewById(IdRes.icon);
            // Styles 1 and 2 share text colours and differ only in icon background. Style 3
            // changes only the background.
            if (style == 1) {
                title.setTextColor(getResources().getColor(ResourceIds.keyboardbyguardtitle));
                subtitle.setTextColor(getResources().getColor(ResourceIds.keyboardbyguardsubtitle));
                // A background draws behind the fetched bitmap, so it shows as a placeholder until
                // the icon loads.
                icon.setBackgroundResource(DrawableRes.keyboard_logo2);
            }
            if (style == 2) {
                title.setTextColor(getResources().getColor(ResourceIds.keyboardbyguardtitle));
                subtitle.setTextColor(getResources().getColor(ResourceIds.keyboardbyguardsubtitle));
                icon.setBackgroundResource(DrawableRes.yellow_loadad_icon);
            }
            if(style==3){
                icon.setBackgroundResource(DrawableRes.browser_load_ad_icon);
            }
            ImageView daaIcon = (ImageView) rootView.findViewById(IdRes.native_ad_daaa_icon_image);
            LinearLayout actionLayout = (LinearLayout) rootView.findViewById(IdRes.callToActionLayout);
            String iconUrl = ad.getIconUrl();
            String daaUrl = ad.getAdChoicesIconUrl();
            title.setText(ad.getTitle());
            subtitle.setText(ad.getSubtitle());
            action.setText(ad.getCallToAction());
            // Non-http(s), null or empty URLs skip the fetch, so the style's background stays the
            // only icon.
            if (URLUtil.isNetworkUrl(iconUrl)) {
                ImageFetcher.loadImage(context, iconUrl, new StandbyGuardIconListener(this));
            }
            if (URLUtil.isNetworkUrl(daaUrl)) {
                ImageFetcher.loadImage(context, daaUrl, new StandbyGuardDaaIconListener(this, daaIcon, ad, context));
            }
            // Full width, height wrapping the content, no margins.
            LayoutParams rv = new LayoutParams(-1, -2);
            addView(rootView, rv);
            // The whole call-to-action layout, not just its text, is passed to the ad along with
            // this view.
            ad.registerViews(this, actionLayout);
        }
    }

    /**
     * Returns null when no ad has been bound.
     */
    public String getIconUrl() {
        return ad != null ? ad.getIconUrl() : null;
    }

    /**
     * Does nothing: this view has no close control, so no cancel listener is kept.
     */
    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {

    }

    /**
     * Forwards directly to the bound ad, so this throws NullPointerException if called before
     * bindAd with a non-null ad.
     */
    @Override
    public void setOnAdClickListener(CloseListener listener) {
        ad.setAdEventListener(listener);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener listener) {
        ad.setClickListener(listener);
    }

    @Override
    public void release() {

    }

    @Override
    public void setOnAdTouchListener(OnTouchListener listener) {
        ad.setTouchListener(listener);
    }
}
