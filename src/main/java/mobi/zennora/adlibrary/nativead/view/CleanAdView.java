/*
 * Shows one native ad as an inflated row with title, subtitle, call-to-action button, icon and
 * AdChoices icon. bindAd fills the text at once and starts up to two image fetches; their
 * listeners fill the images later and reach back into this view for adData and blurredIcon. The
 * listener setters pass their arguments straight to the bound ad data, so they need a non-null ad
 * to have been bound first.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;

public class CleanAdView extends LinearLayout implements NativeAdView {
    /**
     * Read by CleanIconListener when the AdChoices icon arrives, so it must hold the ad bound when
     * that fetch was started.
     */
    NativeAdData adData;
    private AdCancelListener cancelListener;
    Bitmap blurredIcon;
    private Button ctaButton;

    public CleanAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData adData) {

        // A null ad adds nothing and keeps the previous adData, so later setters still act on the
        // earlier ad or on null.
        if (adData == null) return;

        this.adData = adData;

        Context context = getContext();
        View view = LayoutInflater.from(context).inflate(LayoutRes.layout_clean_ad_view, null);

        ImageView tvPrivacyIcon = (ImageView) view.findViewById(IdRes.fbIcon);
        ImageView ivIcon = (ImageView) view.findViewById(IdRes.icon);
        TextView tvTitle = (TextView) view.findViewById(IdRes.title);
        TextView tvSubtitle = (TextView) view.findViewById(IdRes.subTitle);
        ctaButton = (Button) view.findViewById(IdRes.ctaBtn);

        String privacyIconUrl = adData.getAdChoicesIconUrl();
        String iconUrl = adData.getIconUrl();

        // Only http or https URLs are fetched; a null or other URL leaves the AdChoices image as
        // inflated and never wires its click-through.
        if (URLUtil.isNetworkUrl(privacyIconUrl)) {
            ImageFetcher.fetch(context, privacyIconUrl, new CleanIconListener(this, tvPrivacyIcon, context));
        }

        if (URLUtil.isNetworkUrl(iconUrl)) {
            ImageFetcher.fetch(context, iconUrl, new CleanBlurListener(this, context, ivIcon));
        }

        tvTitle.setText(adData.getTitle());
        tvSubtitle.setText(adData.getSubtitle());
        ctaButton.setText(adData.getCallToAction());

        // The inflated row fills this layout's width and wraps its height; each bindAd call adds
        // another row.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Registers this view and the CTA button with the ad data, so the bound ad takes clicks.
        adData.registerViews(this, ctaButton);
    }

    public String getIconUrl() {
        return adData != null ? adData.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener l) {
        cancelListener = l;
    }

    @Override
    public void setOnAdClickListener(CloseListener l) {
        adData.setAdEventListener(l);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener l) {
        adData.setClickListener(l);
    }

    @Override
    public void setOnAdTouchListener(OnTouchListener onTouchListener) {
        adData.setTouchListener(onTouchListener);
    }

    @Override
    public void release() {
    }
}
