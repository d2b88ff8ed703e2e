/*
 * Renders an icon-and-title native ad into this LinearLayout. bindAd inflates the icon layout,
 * sets the title and starts fetches for the icon and the ad-choices icon, whose listeners fill in
 * the images asynchronously. It adds the card with full width and wrapped height, then registers
 * this view and the icon view with the ad data. The listener setters forward to that NativeAdData,
 * so they need a prior bindAd with non-null data.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class IconAdView extends LinearLayout implements NativeAdView{

    private NativeAdData adData;
    private AdCancelListener cancelListener;
    /**
     * Package-visible so IconAdBitmapListener can put the fetched bitmap into it. It is set during
     * bindAd.
     */
    ImageView iconView;

    public IconAdView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData adData) {
        if (adData != null) {
            this.adData = adData;
            Context context = getContext();
            // With no parent, the root's layout attributes are dropped, which is why explicit
            // LayoutParams are built before addView.
            View adView = LayoutInflater.from(context).inflate(LayoutRes.layout_icon_ad_view, null);
            iconView = (ImageView) adView.findViewById(IdRes.icon);
            ImageView adChoices = (ImageView) adView.findViewById(IdRes.native_ad_daa_icon_image);

            TextView tvTitle = (TextView) adView.findViewById(IdRes.title);

            String iconUrl = adData.getIconUrl();
            String adChoicesIconUrl = adData.getAdChoicesIconUrl();

            tvTitle.setText(adData.getTitle());
            if (URLUtil.isNetworkUrl(iconUrl)) {
                ImageFetcher.loadImage(context, iconUrl, new IconAdBitmapListener(this));
            }

            if (URLUtil.isNetworkUrl(adChoicesIconUrl)) {
                ImageFetcher.loadImage(context, adChoicesIconUrl, new IconAdClickImageListener(this,adChoices, adData, context));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Both side margins are computed from 0 dp with AppUtils.dipToPx and applied together
            // with the MATCH_PARENT width.
            layoutParams.leftMargin = AppUtils.dipToPx(getContext(),0);
            layoutParams.rightMargin = AppUtils.dipToPx(getContext(),0);
            addView(adView, layoutParams);

            // Registration follows addView, with this view as the root and iconView as the second
            // view.
            adData.registerViews(this, iconView);
        }
    }

    public String getIconUrl() {
        return adData != null ? adData.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener adCancelListener) {
        this.cancelListener = adCancelListener;
    }

    @Override
    public void setOnAdClickListener(CloseListener closeListener) {
        // Throws NullPointerException before bindAd because adData is still null. The privacy and
        // touch setters below share this requirement.
        adData.setAdEventListener(closeListener);
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener onClickListener) {
        this.adData.setClickListener(onClickListener);
    }

    @Override
    public void release() {

    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener onTouchListener) {
        this.adData.setTouchListener(onTouchListener);
    }
}
