/*
 * LinearLayout that renders one NativeAdData as an exit banner. bindAd inflates the layout, sets
 * the title, subtitle and call-to-action texts, and starts two image loads. ExitBannerBlurListener
 * fills the icon and ExitBannerIconListener fills the ad-choices icon. The setter methods forward
 * to the bound ad, so they require a prior bindAd with a non-null ad.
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

public class ExitBannerAdView extends LinearLayout implements NativeAdView {
    private NativeAdData nativeAd;
    ImageView iconView;
    /**
     * Rounded copy of the icon, written by ExitBannerBlurListener once the image loads.
     */
    Bitmap blurredBitmap;
    private AdCancelListener cancelListener;

    public ExitBannerAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData  nativeAd) {
        // A null ad leaves the banner empty and keeps any earlier nativeAd.
        if (nativeAd == null) {
            return;
        }
        this.nativeAd = nativeAd;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params are ignored and the ones passed
        // to addView below are used.
        View containerView = inflater.inflate(LayoutRes.layout_wifi_lite_exit_banner_ad_view, null);

        TextView title = (TextView) containerView.findViewById(IdRes.tvTitle);
        TextView subtitle = (TextView) containerView.findViewById(IdRes.subTitle);
        iconView = (ImageView) containerView.findViewById(IdRes.icon);
        ImageView adChoicesIcon = (ImageView) containerView.findViewById(IdRes.native_ad_daa_icon_image);
        TextView callToAction = (TextView) containerView.findViewById(IdRes.tvCallToAction);
        RelativeLayout callToActionLayout = (RelativeLayout) containerView.findViewById(IdRes.callToActionLayout);

        String iconurl = nativeAd.getIconUrl();
        String adChoicesIconUrl = nativeAd.getAdChoicesIconUrl();

        title.setText(nativeAd.getTitle());
        subtitle.setText(nativeAd.getSubtitle());
        callToAction.setText(nativeAd.getCallToAction());

        // Each image load starts only for an http or https URL; otherwise that image view keeps
        // its layout default.
        if(URLUtil.isNetworkUrl(iconurl)){
            ImageFetcher.loadImage(context, iconurl, new ExitBannerBlurListener(this,context));
        }
		// The ad-choices view is handed to its listener directly because, unlike iconView, it is
		// not kept as a field.
		if (URLUtil.isNetworkUrl(adChoicesIconUrl)) {
			ImageFetcher.loadImage(context, adChoicesIconUrl,
					new ExitBannerIconListener(this, adChoicesIcon, nativeAd, context));
		}
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The whole call-to-action layout, not just its text, is registered with the ad along with
        // this view, so taps anywhere in it count as ad clicks.
        nativeAd.registerViews(this, callToActionLayout);
    }

    /**
     * Returns null before any ad is bound.
     */
    public String getIconUrl() {
        if(nativeAd != null) {
            return nativeAd.getIconUrl();
        }
        return null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        // Stored only; this class never invokes it.
        this.cancelListener = cancelListener;
    }

    @Override
    public void setOnAdClickListener(CloseListener closeListener) {
        // Dereferences nativeAd, which is null until bindAd succeeds.
        nativeAd.setAdEventListener(closeListener);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener clickListener) {
        nativeAd.setClickListener(clickListener);
    }

    @Override
    public void release() {
    }

    @Override
    public void setOnAdTouchListener(OnTouchListener touchListener) {
        nativeAd.setTouchListener(touchListener);
    }

}
