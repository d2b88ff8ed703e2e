/*
 * Shows one native ad as a floating banner with title, subtitle, call-to-action text, icon and
 * AdChoices icon. bindAd fills the text immediately, then starts up to two image fetches whose
 * listeners update iconView and the AdChoices image when the bitmaps arrive. The setters hand
 * their listeners to the bound ad, so bindAd must run with a non-null ad before any of them is
 * called.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;

public class FloatBannerAdView extends LinearLayout implements NativeAdView {
    /**
     * Set in bindAd and written later by FloatBlurListener, which shows the rounded icon in it.
     */
    ImageView iconView;
    private NativeAdData ad;
    Bitmap blurredIcon;
    private AdCancelListener cancelListener;

    public FloatBannerAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData ad) {
        // A null ad adds no views and keeps any earlier ad.
        if (ad == null) return;
        this.ad = ad;
        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(LayoutRes.layout_wifi_lite_float_banner_ad_view, null);
        TextView tvTitle = (TextView) view.findViewById(IdRes.tvTitle);
        TextView tvSubTitle = (TextView) view.findViewById(IdRes.subTitle);
        iconView = (ImageView) view.findViewById(IdRes.icon);
        ImageView adChoiceImage = (ImageView) view.findViewById(IdRes.native_ad_daa_icon_image);
        TextView ctaTextView = (TextView) view.findViewById(IdRes.tvCallToAction);
        RelativeLayout callToActionLayout = (RelativeLayout) view.findViewById(IdRes.callToActionLayout);

        String iconUrl = ad.getIconUrl();
        String adChoiceUrl = ad.getAdChoicesIconUrl();

        tvTitle.setText(ad.getTitle());
        tvSubTitle.setText(ad.getSubtitle());
        ctaTextView.setText(ad.getCallToAction());

        // Each image is fetched only for an http or https URL; otherwise that image stays as
        // inflated.
        if (URLUtil.isNetworkUrl(iconUrl))
            ImageFetcher.fetch(context, iconUrl, new FloatBlurListener(this, context));

        if (URLUtil.isNetworkUrl(adChoiceUrl))
            ImageFetcher.fetch(context, adChoiceUrl, new FloatIconListener(this, adChoiceImage, ad, context));

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Registers the banner and the whole call-to-action layout, not only its text, as the ad's
        // click targets.
        ad.registerViews(this, callToActionLayout);

    }

    public String getIconUrl() {
        return ad != null ? ad.getIconUrl() : null;
    }


    @Override
    public void setOnCancelAdListener(AdCancelListener l) {
        cancelListener = l;
    }

    @Override
    public void setOnAdClickListener(CloseListener l) {
        ad.setAdEventListener(l);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener l) {
        ad.setClickListener(l);
    }

    @Override
    public void release() {

    }

    @Override
    public void setOnAdTouchListener(OnTouchListener l) {
        ad.setTouchListener(l);
    }
}
