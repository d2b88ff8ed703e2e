/*
 * LinearLayout that renders one NativeAdData as a locker banner with title, subtitle, install
 * button, icon and ad-choices icon. LockerBlurListener fills the icon and LockerIconListener fills
 * the ad-choices icon and wires its click-through. The setter methods forward to the bound ad and
 * need bindAd to have run with a non-null ad.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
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

public class LockerAdView extends LinearLayout implements NativeAdView {
    private NativeAdData nativeAd;

    ImageView iconView;

    private AdCancelListener cancelListener;

    public LockerAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData nativeAd) {
        // A null ad leaves the view unchanged and unbound.
        if (nativeAd == null) {
            return;
        }
        this.nativeAd = nativeAd;
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating against this view without attaching keeps the layout root's own params, which
        // the plain addView below then uses.
        View containerView = inflater.inflate(LayoutRes.layout_locker_banner_ad_view, this, false);
        iconView = (ImageView) containerView.findViewById(IdRes.icon);
        ImageView adChoicesIcon = (ImageView) containerView.findViewById(IdRes.native_ad_daa_icon_image);
        TextView title = (TextView) containerView.findViewById(IdRes.title);
        TextView subtitle = (TextView) containerView.findViewById(IdRes.subtitle);
        Button callToAction = (Button) containerView.findViewById(IdRes.install);

        String iconurl = nativeAd.getIconUrl();
        String adChoicesIconUrl = nativeAd.getAdChoicesIconUrl();

        title.setText(nativeAd.getTitle());
        subtitle.setText(nativeAd.getSubtitle());
        callToAction.setText(nativeAd.getCallToAction());

        // The icon and ad-choices loads each run only for an http or https URL.
        if (URLUtil.isNetworkUrl(iconurl))
            ImageFetcher.loadImage(context, iconurl, new LockerBlurListener(this));
        if (URLUtil.isNetworkUrl(adChoicesIconUrl))
            ImageFetcher.loadImage(context, adChoicesIconUrl, new LockerIconListener(this, adChoicesIcon, nativeAd, context));
        addView(containerView);
        // This view and the install button are registered with the ad so it can handle their
        // clicks.
        nativeAd.registerViews(this, callToAction);
    }

    /**
     * Returns null until an ad has been bound.
     */
    public String getIconUrl() {
        if (nativeAd != null) {
            return nativeAd.getIconUrl();
        }
        return null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        // Only stored; nothing here calls it.
        this.cancelListener = cancelListener;
    }

    @Override
    public void setOnAdClickListener(CloseListener closeListener) {
        // Throws if called before bindAd has set nativeAd.
        nativeAd.setAdEventListener(closeListener);
    }

    @Override
    public void setOnAdTouchListener(OnTouchListener touchListener) {
        nativeAd.setTouchListener(touchListener);
    }

    @Override
    public void setOnPrivacyIconClickListener(OnClickListener clickListener) {
        nativeAd.setClickListener(clickListener);
    }

    @Override
    public void release() {
    }
}
