/*
 * Gift-style native ad view with a star rating. bindAd inflates the layout and fills the text and
 * rating from the ad data. It starts up to three image loads, whose listeners later write
 * iconView, blurBitmap and backgroundBitmap, and tints the rating layers. It then adds the layout
 * at full width, registers this view and the call-to-action button, and wires the cross image to
 * cancel. The listener setters forward to the stored ad data and need an earlier bindAd with a
 * non-null ad.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;

public class KeyboardGiftAdView extends LinearLayout implements NativeAdView {

	/**
	 * Package-visible fields, so that the image listeners can fill them after their loads
	 * complete.
	 */
	ImageView iconView;
	Bitmap blurBitmap;
	Bitmap backgroundBitmap;
	private NativeAdData nativeAd;
	/**
	 * GiftAdCancelClickListener reads this on each click, so it can be set or replaced before or
	 * after binding.
	 */
	AdCancelListener cancelListener;

	public KeyboardGiftAdView(Context context) {
		super(context);
	}

	@Override
	public void bindAd(NativeAdData nativeAd) {
		// A null ad leaves the view empty and keeps any earlier ad.
		if (nativeAd == null) {
			return;
		}
		this.nativeAd = nativeAd;
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent; the params passed to addView below decide its size.
		View wrapperView = inflater.inflate(
				LayoutRes.layout_keyboard_gift_ad_view, null);
		TextView title = (TextView) wrapperView.findViewById(IdRes.title);
		TextView subtile = (TextView) wrapperView.findViewById(IdRes.subtitle);
		Button ctaButton = (Button) wrapperView
				.findViewById(IdRes.btCallToAction);
		ImageView image = (ImageView) wrapperView.findViewById(IdRes.image);
		RelativeLayout imageLayout = (RelativeLayout) wrapperView
				.findViewById(IdRes.imageLayout);
		RatingBar bar = (RatingBar) wrapperView.findViewById(IdRes.ratingBar);
		ImageView crossImage = (ImageView) wrapperView
				.findViewById(IdRes.ivCross);
		ImageView daaImageView = (ImageView) wrapperView
				.findViewById(IdRes.native_ad_daa_icon_image);
		String imageUrl = nativeAd.getCoverImageUrl();
		String iconUrl = nativeAd.getIconUrl();
		String daaIconUrl = nativeAd.getAdChoicesIconUrl();

		// iconView must be assigned before the icon load starts, because GiftAdBackgroundListener
		// can run at once on a cached result and reads this field.
		iconView = (ImageView) wrapperView.findViewById(IdRes.icon);

		// The rating from the ad data is cast to float for RatingBar.setRating.
		bar.setRating(((float) nativeAd.getStarRating()));
		title.setText(nativeAd.getTitle());
		subtile.setText(nativeAd.getSubtitle());
		ctaButton.setText(nativeAd.getCallToAction());
		// Each load runs only for an http or https URL; otherwise that image view keeps its layout
		// default.
		if (URLUtil.isNetworkUrl(imageUrl)) {
			ImageFetcher.loadImage(context, imageUrl, new GiftAdBlurListener(this,
					imageLayout, context, image));
		}
		if (URLUtil.isNetworkUrl(iconUrl)) {
			ImageFetcher.loadImage(context, iconUrl, new GiftAdBackgroundListener(this,
					context));
		}
		if (URLUtil.isNetworkUrl(daaIconUrl)) {
			ImageFetcher
					.loadImage(context, daaIconUrl, new GiftAdDaaIconListener(this,
							daaImageView, nativeAd, context));
		}
		// Progress layer yellow, background and secondary progress grey
		LayerDrawable drawable = (LayerDrawable) bar.getProgressDrawable();
		// The cast and the indices 0 to 2 require the bar's progress drawable to be a
		// LayerDrawable with at least three layers. SRC_ATOP keeps each star's shape and replaces
		// its color.
		drawable.getDrawable(2).setColorFilter(Color.parseColor("#FFD738"),
				PorterDuff.Mode.SRC_ATOP);
		drawable.getDrawable(1).setColorFilter(Color.parseColor("#B7B7B7"),
				PorterDuff.Mode.SRC_ATOP);
		drawable.getDrawable(0).setColorFilter(Color.parseColor("#B7B7B7"),
				PorterDuff.Mode.SRC_ATOP);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		addView(wrapperView, params);
		// Unlike EmotionAdView, the call-to-action button is registered along with this view.
		nativeAd.registerViews(this, ctaButton);

		// The cross image does not close anything itself; it only calls the cancel listener, if
		// one is set.
		crossImage.setOnClickListener(new GiftAdCancelClickListener(this));
	}

	/**
	 * Returns null until a non-null ad has been bound.
	 */
	public String getIconUrl() {
		if (nativeAd != null) {
			return nativeAd.getIconUrl();
		}
		return null;
	}

	@Override
	public void setOnCancelAdListener(AdCancelListener cancelListener) {
		this
.cancelListener = cancelListener;
	}

	@Override
	public void setOnAdClickListener(CloseListener closeListener) {
		// Stored on the ad data as its event listener; nativeAd is null here if bindAd has not
		// stored an ad.
		nativeAd.setAdEventListener(closeListener);
	}

	@Override
	public void release() {
	}

	@Override
	public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
		nativeAd.setClickListener(listener);
	}

	@Override
	public void setOnAdTouchListener(View.OnTouchListener listener) {
		nativeAd.setTouchListener(listener);
	}
}
