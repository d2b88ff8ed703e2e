/*
 * LinearLayout for a banner-style native ad whose look depends on the style chosen by
 * AdViewFactory's resolveBannerStyle. bindAd applies the style, fills the text views, and loads
 * the icon through MoreBannerImageListener and the privacy image through MoreBannerIconListener.
 * It then adds the layout and registers the view and the call-to-action container with the ad
 * data. Cancel listeners and release are accepted but ignored. The other listener setters forward
 * to the bound ad and require a prior bindAd with a non-null ad.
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
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public class MoreBannerAdView extends LinearLayout implements NativeAdView {

    private NativeAdData nativeAd;
    /**
     * Package-private so MoreBannerImageListener can replace its image after the download
     * finishes.
     */
    ImageView iconView;
    /**
     * Set once in the constructor. Only 1 changes the look; other values, such as 2 from
     * "wifi_clone_wifi_closed", render the default layout.
     */
    private int style;

    public MoreBannerAdView(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public void bindAd(NativeAdData nativeAd) {
        if (nativeAd != null) {
            this.nativeAd = nativeAd;

            Context context = getContext();
            // Inflated without a parent, which drops root layout params. Full-width params are
            // given when the view is added.
            View view = LayoutInflater.from(context).inflate(LayoutRes.layout_more_banner_ad_view, null);
            TextView title = (TextView) view.findViewById(IdRes.tvTitle);
            TextView subTitle = (TextView) view.findViewById(IdRes.subTitleMainBottom);
            TextView btnCall = (TextView) view.findViewById(IdRes.tvCallToAction);
            iconView = (ImageView) view.findViewById(IdRes.icon);
            ImageView ivPrivacy = (ImageView) view.findViewById(IdRes.native_ad_daaa_icon_image);
            LinearLayout llBtnCall = (LinearLayout) view.findViewById(IdRes.callToActionLayout);
            String imgUrl = nativeAd.getIconUrl();
            String privacyUrl = nativeAd.getAdChoicesIconUrl();

            //浏览器样式
            if (style == 1) {
                // For style 1, the background is cleared and a local placeholder drawable and
                // title color are set before any network image. A later successful icon load
                // replaces the placeholder image.
                iconView.setBackgroundDrawable(null);
                iconView.setImageResource(DrawableRes.browser_load_ad_icon);
                title.setTextColor(getResources().getColor(ResourceIds.browserblacktitle));
            }

            title.setText(nativeAd.getTitle());
            subTitle.setText(nativeAd.getSubtitle());
            btnCall.setText(nativeAd.getCallToAction());

            // Only http or https URLs are fetched. Otherwise the layout icon, or the style-1
            // placeholder, remains.
            if (URLUtil.isNetworkUrl(imgUrl)) {
                ImageFetcher.loadImage(context, imgUrl, new MoreBannerImageListener(this));
            }

            if (URLUtil.isNetworkUrl(privacyUrl)) {
                ImageFetcher.loadImage(context, privacyUrl, new MoreBannerIconListener(this,
                        ivPrivacy, nativeAd, context));
            }

            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Registers the container and the call-to-action LinearLayout with the ad. Repeated
            // bindAd calls add further layout copies, since no children are removed.
            nativeAd.registerViews(this, llBtnCall);
        }
    }

    public String getIconUrl() {
        return nativeAd != null ? nativeAd.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
    }

    @Override
    public void setOnAdClickListener(CloseListener listener) {
        // Dereferences nativeAd, so calling this before bindAd has stored an ad throws
        // NullPointerException. The same holds for the other forwarders.
        nativeAd.setAdEventListener(listener);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener listener) {
        nativeAd.setClickListener(listener);
    }

    @Override
    public void release() {

    }

    @Override
    public void setOnAdTouchListener(OnTouchListener listener) {
        nativeAd.setTouchListener(listener);
    }
}
