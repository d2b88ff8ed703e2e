/*
 * Renders a compact native ad with an icon, a title and an ad-choices icon. bindAd inflates the
 * layout, sets the title and starts the icon and ad-choices fetches, whose listeners fill in the
 * images later. It then attaches the card and registers this view, with the icon as the second
 * view. The listener setters forward to the bound NativeAdData, so bindAd must have run with
 * non-null data first.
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

public class IconAdLayoutView extends LinearLayout implements NativeAdView{

    private NativeAdData adData;
    private AdCancelListener cancelListener;
    /**
     * Package-visible so IconAdLayoutBitmapListener can set the fetched bitmap. It is null until
     * bindAd runs.
     */
    ImageView iconView;

    public IconAdLayoutView(Context context) {
        super(context);
    }

    @Override
    public void bindAd(NativeAdData adData) {
        if (adData != null) {
            this.adData = adData;
            Context context = getContext();
            // Inflating against this with attachToRoot false turns the root's layout attributes
            // into LinearLayout params without attaching yet, so the plain addView below uses
            // them.
            View adView = LayoutInflater.from(context).inflate(LayoutRes.layout_icon_ad_view2, this, false);
            iconView = (ImageView) adView.findViewById(IdRes.icon);
            ImageView adChoices = (ImageView) adView.findViewById(IdRes.native_ad_daa_icon_image);

            TextView tvTitle = (TextView) adView.findViewById(IdRes.title);

            String iconUrl = adData.getIconUrl();
            String adChoicesIconUrl = adData.getAdChoicesIconUrl();

            tvTitle.setText(adData.getTitle());
            // Null or non-http(s) URLs skip the fetch and leave the layout's own image.
            if (URLUtil.isNetworkUrl(iconUrl)) {
                ImageFetcher.loadImage(context, iconUrl, new IconAdLayoutBitmapListener(this));
            }

            if (URLUtil.isNetworkUrl(adChoicesIconUrl)) {
                ImageFetcher.loadImage(context, adChoicesIconUrl, new IconAdLayoutImageListener(this, adChoices, adData, context));
            }

            addView(adView);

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
        // adData is null before bindAd, so this setter and the other delegating setters throw
        // NullPointerException if called too early.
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
