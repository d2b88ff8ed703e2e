/*
 * Shows one native ad full screen with cover image, icon, title, description, call-to-action
 * button, AdChoices icon and a close cross. bindAd clears backgrounds, shows a placeholder icon,
 * fills the text and starts up to three image fetches whose listeners write coverBitmap,
 * blurredCover and the AdChoices image back into this view. The cross is wired to
 * CancelClickListener with this view, and the button is registered with the ad as its click
 * target. The setters forward to the bound ad and need bindAd to have run with a non-null ad.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.ResourceIds;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;

public class FullScreenAdView extends LinearLayout implements NativeAdView {
    AdCancelListener cancelListener;
    /**
     * Set by FullScreenImageListener when the cover arrives; null until then.
     */
    Bitmap coverBitmap;
    /**
     * Set by FullScreenBlurListener to the rounded copy of the icon, not of the cover.
     */
    Bitmap blurredCover;
    /**
     * Field rather than local because FullScreenBlurListener replaces its image after the icon is
     * fetched.
     */
    ImageView iconView;
    private NativeAdData ad;

    public FullScreenAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData adData) {
        // A null ad adds no views, leaves the cross unwired and keeps any earlier ad.
        if (adData == null) return;

        ad = adData;

        Context context = getContext();

        View view = LayoutInflater.from(context).inflate(LayoutRes.layout_fullscreen_ad_view, null);
        TextView tvTitle = (TextView) view.findViewById(IdRes.title);
        TextView tvDesc = (TextView) view.findViewById(IdRes.subtitle);
        Button btnCallToAction = (Button) view.findViewById(IdRes.btCallToAction);
        ImageView ivCover = (ImageView) view.findViewById(IdRes.iv_fl_image);
        RelativeLayout imageLayout = (RelativeLayout) view.findViewById(IdRes.rl_fl_imageLayout);

        ImageView commonCross = (ImageView) view.findViewById(IdRes.ivCross);
        ImageView adChoiceImage = (ImageView) view.findViewById(IdRes.native_ad_daa_icon_image);

        String coverUrl = adData.getCoverImageUrl();
        String iconUrl = adData.getIconUrl();
        String adChoicesIconUrl = adData.getAdChoicesIconUrl();

        iconView = (ImageView) view.findViewById(IdRes.icon);

        // Clears the inflated backgrounds and puts the cover_back_color placeholder in the icon
        // until its fetch succeeds.
        ivCover.setBackgroundDrawable(null);
        iconView.setBackgroundDrawable(null);
        iconView.setImageResource(ResourceIds.cover_back_color);

        tvTitle.setText(adData.getTitle());
        tvDesc.setText(adData.getSubtitle());
        btnCallToAction.setText(adData.getCallToAction());

        // Each image is fetched only for an http or https URL; a missing cover or icon keeps the
        // cleared or placeholder state.
        if (URLUtil.isNetworkUrl(coverUrl))
            ImageFetcher.fetch(context, coverUrl, new FullScreenImageListener(this, imageLayout, ivCover));

        if (URLUtil.isNetworkUrl(iconUrl))
            ImageFetcher.fetch(context, iconUrl, new FullScreenBlurListener(this, context));

        if (URLUtil.isNetworkUrl(adChoicesIconUrl))
            ImageFetcher.fetch(context, adChoicesIconUrl, new FullScreenIconListener(this, adChoiceImage, adData, context));

        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The button is registered after the view is added to this layout, then the cross is given
        // CancelClickListener bound to this view.
        adData.registerViews(this, btnCallToAction);
        commonCross.setOnClickListener(new CancelClickListener(this));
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
    public void setOnAdTouchListener(OnTouchListener l) {
        ad.setTouchListener(l);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener l) {
        ad.setClickListener(l);
    }

    @Override
    public void release() {

    }
}
