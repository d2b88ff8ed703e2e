/*
 * LinearLayout that renders one native ad from the keyboard-skin bottom layout. bindAd inflates
 * the layout, fills the title, subtitle and call-to-action text, and starts up to three
 * asynchronous image loads (cover, icon, ad-choices). The loads use listener classes that write
 * back into child views or into the iconView field. It then adds the layout with 10dp side margins
 * and registers the whole view plus the call-to-action text with the ad data. The listener setters
 * forward to the bound NativeAdData, so they only work after bindAd has received a non-null ad.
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
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.util.AppUtils;

public class BottomAdView extends LinearLayout implements NativeAdView {

    private NativeAdData nativeAd;
    /**
     * Package-private so BottomAdIconListener can set the bitmap once the icon download completes.
     * It is assigned in bindAd before that load starts.
     */
    ImageView iconView;
    private AdCancelListener cancelListener;

    public BottomAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData nativeAd) {
        // With a null ad, nothing is inflated and nativeAd stays null.
        if (nativeAd != null) {
            this.nativeAd = nativeAd;

            Context context = getContext();
            // Inflating with a null parent drops the root's XML layout params. That is why
            // explicit LayoutParams are passed when the view is added below.
            View view = LayoutInflater.from(context).inflate(LayoutRes.layout_keyboard_skin_bottom_ad_view, null);
            ImageView image = (ImageView) view.findViewById(IdRes.image);
            iconView = (ImageView) view.findViewById(IdRes.icon);
            ImageView nativeAdDaaIconImage = (ImageView) view.findViewById(IdRes.native_ad_daa_icon_image);
            TextView tvTitle = (TextView) view.findViewById(IdRes.tvTitle);
            TextView tvSubTitle = (TextView) view.findViewById(IdRes.subTitle);
            TextView tvCallToction = (TextView) view.findViewById(IdRes.tvCallToAction);


            String coverImageUrl = this.nativeAd.getCoverImageUrl();
            String iconImageUrl = this.nativeAd.getIconUrl();
            String daaIconUrl = this.nativeAd.getAdChoicesIconUrl();

            tvTitle.setText(this.nativeAd.getTitle());
            tvSubTitle.setText(this.nativeAd.getSubtitle());
            tvCallToction.setText(this.nativeAd.getCallToAction());


            // isNetworkUrl is true only for http or https URLs. A null, empty or other URL skips
            // the load and keeps the layout's default image.
            if (URLUtil.isNetworkUrl(coverImageUrl)) {
                ImageFetcher.loadImage(context, coverImageUrl, new BottomAdImageListener(this, image));
            }

            if (URLUtil.isNetworkUrl(iconImageUrl)) {
                ImageFetcher.loadImage(context, iconImageUrl, new BottomAdIconListener(this));
            }

            // This listener also gets the ad and context, so it can call setClickThrough on the
            // ad-choices image once it is shown.
            if (URLUtil.isNetworkUrl(daaIconUrl)) {
                ImageFetcher.loadImage(context, daaIconUrl, new BottomAdIconLoadListener(this,
                        nativeAdDaaIconImage, nativeAd, context));
            }

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = AppUtils.dipToPx(getContext(), 10);
            params.rightMargin = AppUtils.dipToPx(getContext(), 10);
            // Each bindAd call appends another inflated layout, because no existing children are
            // removed first.
            this.addView(view, params);

            // Registers the whole container together with the call-to-action text view.
            nativeAd.registerViews(this, tvCallToction);
        }
    }

    public String getIconUrl() {
        // Returns null until bindAd has stored a non-null ad.
        return nativeAd != null ? nativeAd.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener cancelListener) {
        this.cancelListener = cancelListener;

    }

    @Override
    public void setOnAdClickListener(CloseListener listener) {
        // This and the other forwarding setters dereference nativeAd. Calling them before a
        // successful bindAd throws NullPointerException.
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
