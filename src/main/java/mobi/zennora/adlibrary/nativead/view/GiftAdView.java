/*
 * Builds a gift-style native ad card from NativeAdData. bindAd inflates the layout, fills the
 * title, subtitle, rating and call-to-action text, and picks placeholder images by the style
 * passed to the constructor. It then starts up to three asynchronous image fetches whose listeners
 * write back into iconView, iconBitmap and blurredBitmap. The listener setters delegate to the
 * bound NativeAdData, so they depend on bindAd having run with non-null data.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.DrawableRes;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.ResourceIds;
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public class GiftAdView extends LinearLayout implements NativeAdView{

    private NativeAdData adData;
    /**
     * Package-visible so GiftCloseClickListener can read it. It is null until
     * setOnCancelAdListener is called.
     */
    AdCancelListener cancelListener;
    /**
     * These package-visible fields let GiftIconImageListener and CoverImageListener update the
     * icon and keep the rounded bitmaps they build.
     */
    ImageView iconView;
    Bitmap iconBitmap;
    Bitmap blurredBitmap;
    /**
     * Picks the placeholder set in bindAd. The values 1, 2 and 3 each choose different default
     * drawables; any other value keeps the layout's own images.
     */
    private int style = 0;

    public GiftAdView(Context context ,int type) {
        super(context);
        style = type;
    }

    @Override
    public void bindAd(NativeAdData adData) {
        if (adData != null) {
            this.adData = adData;
            final Context context = getContext();
            // Inflated with no parent, so the root's layout attributes are not applied. addView
            // below supplies a MATCH_PARENT width and WRAP_CONTENT height instead.
            View adView = LayoutInflater.from(context).inflate(LayoutRes.layout_gift_ad_view, null);
            TextView tvTitle = (TextView) adView.findViewById(IdRes.title);
            TextView tvDesc = (TextView) adView.findViewById(IdRes.subtitle);
            Button btOperation = (Button)adView.findViewById(IdRes.btCallToAction);
            ImageView coverView = (ImageView)adView.findViewById(IdRes.image);
            RelativeLayout imageLayout = (RelativeLayout)adView.findViewById(IdRes.imageLayout);
            RatingBar ratingBar = (RatingBar)adView.findViewById(IdRes.ratingBar);
            ImageView crossView = (ImageView)adView.findViewById(IdRes.ivCross);
            ImageView adChoicesIcon = (ImageView)adView.findViewById(IdRes.native_ad_daa_icon_image);

            final String coverUrl = adData.getCoverImageUrl();
            final String iconUrl = adData.getIconUrl();
            final String adChoicesIconUrl = adData.getAdChoicesIconUrl();
            iconView = (ImageView) adView.findViewById(IdRes.icon);

            // Placeholders are set before the fetches start, so they stay visible until a listener
            // replaces them and remain if a fetch fails.
            if(style  == 1){
                coverView.setBackgroundDrawable(null);
                iconView.setBackgroundDrawable(null);
                iconView.setImageResource(ResourceIds.cover_back_color);
                coverView.setImageResource(DrawableRes.bg_battery_bigicon);
            }else if(style == 2){
                coverView.setBackgroundDrawable(null);
                iconView.setBackgroundDrawable(null);
                iconView.setImageResource(DrawableRes.locker_gift_default_icon_bg);

                coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                coverView.setImageResource(DrawableRes.locker_gift_default_bigicon_bg);
            }
            else if(style == 3){
                coverView.setBackgroundDrawable(null);
                iconView.setBackgroundDrawable(null);
                iconView.setImageResource(DrawableRes.browser_load_ad_icon);
                coverView.setScaleType(ImageView.ScaleType.FIT_XY);
                coverView.setImageResource(DrawableRes.bg_battery_bigicon);
            }

            ratingBar.setRating((float)adData.getStarRating());
            tvTitle.setText(adData.getTitle());
            tvDesc.setText(adData.getSubtitle());

            btOperation.setText(adData.getCallToAction());

            //cover image
            if (URLUtil.isNetworkUrl(coverUrl)) {
                ImageFetcher.loadImage(context, coverUrl, new CoverImageListener(this,imageLayout,coverView,context));
            }
            
            if(URLUtil.isNetworkUrl(iconUrl)){
                ImageFetcher.loadImage(context,iconUrl,new GiftIconImageListener(this,context));
            }

            if (URLUtil.isNetworkUrl(adChoicesIconUrl)) {
                ImageFetcher.loadImage(context, adChoicesIconUrl, new GiftAdImageListener(this,adChoicesIcon, adData, context));
            }

            //set category list star 颜色
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(Color.parseColor("#FFD738"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(1).setColorFilter(Color.parseColor("#B7B7B7"), PorterDuff.Mode.SRC_ATOP);
            stars.getDrawable(0).setColorFilter(Color.parseColor("#B7B7B7"), PorterDuff.Mode.SRC_ATOP);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(adView, params);
            // Registration happens after the card is attached, with this view as the root and the
            // call-to-action button as the second view.
            adData.registerViews(this, btOperation);

            // The cross icon is the only route to cancelListener in this class.
            crossView.setOnClickListener(new GiftCloseClickListener(this));
        }
    }

    public String getIconUrl() {
        return adData != null ? adData.getIconUrl() : null;
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener adCancelListener) {
        this.cancelListener = adCancelListener;
    }

    /**
     * Throws NullPointerException if called before bindAd, or after bindAd with null data, because
     * adData is then null. The privacy and touch setters below share this requirement.
     */
    @Override
    public void setOnAdClickListener(CloseListener closeListener) {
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
