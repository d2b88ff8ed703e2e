/*
 * LinearLayout that renders one native ad from the notification layout, mirroring MidAdView with a
 * different layout resource. bindAd fills the text views and loads the icon through
 * NotificationBlurListener, which shows a processed copy in iconView. It loads the ad-choices
 * image through NotificationIconListener, which also calls setClickThrough. It then adds the
 * layout at full width and registers the view and call-to-action container. The listener setters
 * forward to the bound ad and need bindAd to have received a non-null ad.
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
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public class NotificationAdView extends LinearLayout implements NativeAdView {

    private NativeAdData nativeAd;
    /**
     * Package-private so NotificationBlurListener can set the processed bitmap after the icon
     * download completes.
     */
    ImageView iconView;
    /**
     * Filled by NotificationBlurListener with the processed icon bitmap. It stays null if the load
     * fails or never starts.
     */
    Bitmap blurBitmap;
    private AdCancelListener cancelListener;

    public NotificationAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData nativeAd) {
        // With a null ad, nothing is inflated and the setters below would dereference a null
        // nativeAd.
        if (nativeAd != null) {
            this.nativeAd = nativeAd;

            Context context = getContext();
            // No parent is given, so root layout params are ignored. Explicit params are set in
            // addView.
            View view = LayoutInflater.from(context).inflate(LayoutRes.layout_notification_ad_view, null);

            TextView tvTitle = (TextView) view.findViewById(IdRes.tvTitle);
            TextView tvSubTitle = (TextView) view.findViewById(IdRes.subTitle);

            this.iconView = (ImageView) view.findViewById(IdRes.icon);

            ImageView nativeAdDaaIconImage = (ImageView) view.findViewById(IdRes.native_ad_daa_icon_image);

            TextView tvCallToction = (TextView) view.findViewById(IdRes.tvCallToAction);
            RelativeLayout callToActionLayout = (RelativeLayout) view.findViewById(IdRes.callToActionLayout);

            String iconImageUrl = this.nativeAd.getIconUrl();
            String daaIconUrl = this.nativeAd.getAdChoicesIconUrl();

            tvTitle.setText(this.nativeAd.getTitle());
            tvSubTitle.setText(this.nativeAd.getSubtitle());
            tvCallToction.setText(this.nativeAd.getCallToAction());

            // Only http or https URLs are fetched. A null or other URL leaves the layout's default
            // icon.
            if (URLUtil.isNetworkUrl(iconImageUrl)) {
                ImageFetcher.loadImage(context, iconImageUrl, new NotificationBlurListener(this, context));
            }

            if (URLUtil.isNetworkUrl(daaIconUrl)) {
                ImageFetcher.loadImage(context, daaIconUrl, new NotificationIconListener(this,
                        nativeAdDaaIconImage, nativeAd, context));
            }

            // Each call appends a fresh layout copy, since existing children are not removed.
            this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // Registers the container together with the call-to-action RelativeLayout.
            nativeAd.registerViews(this, callToActionLayout);
        }
    }

    public String getIconUrl() {
        return nativeAd != null ? nativeAd.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        this.cancelListener = cancelListener;

    }

    @Override
    public void setOnAdClickListener(CloseListener listener) {
        // Throws NullPointerException if bindAd has not yet stored an ad. The same holds for the
        // other forwarding setters.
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
