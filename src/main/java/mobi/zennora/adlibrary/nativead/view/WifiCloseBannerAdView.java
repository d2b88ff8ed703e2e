/*
 * Builds a Wi-Fi close banner ad: it inflates a layout, fills title, subtitle and call-to-action
 * text, and adds it full width. The style passed to the constructor can swap the icon and
 * background colour. The icon and ad-choices icon load asynchronously through their own listener
 * classes. Tapping the cross runs WifiCloseBannerCloseListener, which reads cancelListener at tap
 * time. The other setters forward to the bound ad, so bindAd with a non-null ad must run first.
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

public class WifiCloseBannerAdView extends LinearLayout implements NativeAdView {
    /**
     * Package-private so WifiCloseBannerIconListener can set the fetched bitmap; null until bindAd
     * runs with a non-null ad.
     */
    ImageView icon;
    private NativeAdData ad;
    /**
     * Package-private so the close listener can read it when tapped; while null, a tap on the
     * cross does nothing.
     */
    AdCancelListener cancelListener;
    private LinearLayout rootLayout;
    /**
     * 1 and 2 change the look; other values keep the layout's defaults.
     */
    private int style;

    public WifiCloseBannerAdView(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public void bindAd(NativeAdData ad) {
        // A null ad adds nothing, and the cross gets no click listener.
        if (ad != null) {
            this.ad = ad;
            final Context context = getContext();
            View rootView = LayoutInflater.from(context).inflate(LayoutRes.layout_wifi_close_banner_ad_view, null);
            TextView title = (TextView) rootView.findViewById(IdRes.tvTitle);
            TextView subtitle = (TextView) rootView.findViewById(IdRes.subTitle);
            rootLayout = (LinearLayout) rootView.findViewById(IdRes.layout_root);
            icon = (ImageView) rootView.findViewById(IdRes.icon);
            ImageView mDaaIcon = (ImageView) rootView.findViewById(IdRes.native_ad_daa_icon_image);
            ImageView ivCross = (ImageView) rootView.findViewById(IdRes.ivCross);
            TextView action = (TextView) rootView.findViewById(IdRes.tvCallToAction);
            LinearLayout actionLayout = (LinearLayout) rootView.findViewById(IdRes.callToActionLayout);
            String iconUrl = ad.getIconUrl();
            String daaUrl = ad.getAdChoicesIconUrl();
            if (style == 1) {
                // Clears the background so only the local drawable shows. If the icon URL is a
                // network URL, the fetched bitmap later replaces this image.
                icon.setBackgroundDrawable(null);
                icon.setImageResource(DrawableRes.browser_load_ad_icon);
                rootLayout.setBackgroundColor(getResources().getColor(ResourceIds.browserbottombannerbg));
            }
            // Style 2 changes only the banner background, not the icon.
            if(style==2){
                rootLayout.setBackgroundColor(getResources().getColor(ResourceIds.wificlone));
            }
            title.setText(ad.getTitle());
            subtitle.setText(ad.getSubtitle());
            action.setText(ad.getCallToAction());
            // Non-http(s), null or empty URLs skip the fetch and keep whatever icon the layout or
            // style set.
            if (URLUtil.isNetworkUrl(iconUrl)) {
                ImageFetcher.loadImage(context, iconUrl, new WifiCloseBannerIconListener(this));
            }
            if (URLUtil.isNetworkUrl(daaUrl)) {
                ImageFetcher.loadImage(context, daaUrl, new WifiCloseBannerDaaIconListener(this, mDaaIcon, ad, context));
            }
            LayoutParams params = new LayoutParams(-1, -2);
            addView(rootView, params);
            ad.registerViews(this, actionLayout);
            // Set last; the listener looks up cancelListener on each tap, so setOnCancelAdListener
            // may be called before or after bindAd.
            ivCross.setOnClickListener(new WifiCloseBannerCloseListener(this));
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
