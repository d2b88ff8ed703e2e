/*
 * LinearLayout that renders one NativeAdData as a lockscreen card. bindAd inflates a layout, fills
 * the title, subtitle and call-to-action texts, and starts up to three image loads. Those loads
 * come back through BatteryBlurListener, BatteryCoverListener and BatteryThumbListener, which read
 * and write this view's package-visible fields (context, thumbView, imageView, fbIconView,
 * iconBitmap, coverBitmap). The listener setters forward to the bound ad, so they need bindAd to
 * have run with a non-null ad first.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.nativead.cache.InMobiNativeAd;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;

public class BatteryLockscreenAdView extends LinearLayout implements NativeAdView {
    private NativeAdData nativeAd;
    ImageView fbIconView;
    ImageView imageView;
    ImageView thumbView;

    private TextView titleView;
    private TextView subtitleView;
    private TextView installButton;

    /**
     * Set in initInflater and read by the image listeners, so it is null until bindAd has run.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * The rounded icon and the cover bitmap are kept here by their listeners once the images
     * arrive.
     */
    Bitmap iconBitmap;
    Bitmap coverBitmap;

    private AdCancelListener cancelListener;

    public BatteryLockscreenAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData  nativeAd) {
        // A null ad leaves the view empty and unbound, and the stored nativeAd stays as it was.
        if (nativeAd == null) {
            return;
        }

        // InMobi ads are additionally given this view before the layout exists, in case they need
        // the container for their own binding.
        if(nativeAd instanceof InMobiNativeAd) {
            ((InMobiNativeAd)nativeAd).bindView(this);
        }

        // The order of these steps matters. The inflater must exist before inflateLayout runs, and
        // inflateLayout assigns the child view fields that setAdInfo and setOnClick dereference.
        this.nativeAd = nativeAd;
        initInflater();
        inflateLayout();
        setAdInfo(this.nativeAd);
        setOnClick(this.nativeAd);
    }

    private void initInflater() {
        context = getContext();
        inflater = LayoutInflater.from(context);
    }

    private View inflateLayout() {
        // The layout is inflated without a parent, so its root layout params are dropped; addView
        // below supplies match-parent width and wrap-content height instead.
        View containerView = inflater.inflate(LayoutRes.battery_lockscreen_ad_layout, null);
        thumbView = (ImageView) containerView.findViewById(IdRes.charge_ad_thum);
        fbIconView = (ImageView) containerView.findViewById(IdRes.charge_ad_fb_icon_image);

        titleView = (TextView) containerView.findViewById(IdRes.charge_ad_title);
        subtitleView = (TextView) containerView.findViewById(IdRes.charge_ad_subtitle);
        installButton = (TextView) containerView.findViewById(IdRes.charge_ad_install_btn);
        imageView = (ImageView)containerView.findViewById(IdRes.charge_ad_image);

        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return containerView;
    }

    /**
     * Fills in the texts at once and then starts the icon, cover and ad-choices image loads. Each
     * load only begins if its URL is an http or https URL.
     */
    public void setAdInfo(NativeAdData nativeAd) {
        titleView.setText(nativeAd.getTitle());
        subtitleView.setText(nativeAd.getSubtitle());
        installButton.setText(nativeAd.getCallToAction());
        String iconUrl = nativeAd.getIconUrl();
        this.setIconUrl(iconUrl);
        String coverImage = nativeAd.getCoverImageUrl();
        this.setCoverUrl(coverImage);
        this.loadThumbnail(nativeAd, nativeAd.getAdChoicesIconUrl());
    }

    /**
     * Hands this whole view and the install button to the ad so it can attach its own click and
     * impression handling.
     */
    private void setOnClick(NativeAdData nativeAd) {
        nativeAd.registerViews(this, installButton);
    }

    /**
     * The ad-choices image goes to fbIconView through BatteryThumbListener, which also wires the
     * click-through. A missing or non-network URL leaves that icon unset and unclickable.
     */
    public void loadThumbnail(NativeAdData nativeAd, String url) {
        if(URLUtil.isNetworkUrl(url))
            ImageFetcher.loadImage(context, url, new BatteryThumbListener(this,nativeAd));
    }

    public void setIconUrl(String url) {
        if(URLUtil.isNetworkUrl(url))
            ImageFetcher.loadImage(context, url, new BatteryBlurListener(this));
    }

    public void setCoverUrl(String url) {
        if(URLUtil.isNetworkUrl(url))
            ImageFetcher.loadImage(context, url, new BatteryCoverListener(this));

    }

    /**
     * Returns null until an ad has been bound.
     */
    public String getIconUrl() {
        if(nativeAd != null) {
            return nativeAd.getIconUrl();
        }
        return null;
    }

    /**
     * The listener is only stored here; nothing in this class calls it.
     */
    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Forwards to the bound ad and dereferences nativeAd directly, so calling this before a
     * successful bindAd throws.
     */
    @Override
    public void setOnAdClickListener(CloseListener closeListener) {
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

    /**
     * No cleanup is done: the views, bitmaps and ad reference stay held.
     */
    @Override
    public void release() {
    }
}
