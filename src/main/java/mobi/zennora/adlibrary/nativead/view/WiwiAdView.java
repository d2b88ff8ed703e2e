/*
 * LinearLayout that renders one NativeAdData as a card with star rating, coin wording,
 * call-to-action button and a cross button. bindAd fills the texts and starts the icon and
 * ad-choices loads. WiwiBlurListener and WiwiIconListener handle those loads. The cross routes
 * taps through WiwiCloseClickListener to the stored cancelListener, which is package-visible for
 * that listener. The remaining setters forward to the bound ad and need bindAd to have run with a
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
import android.widget.TextView;

import mobi.zennora.adlibrary.CloseListener;
import mobi.zennora.adlibrary.IdRes;
import mobi.zennora.adlibrary.LayoutRes;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.widget.WiwiTextView;

public class WiwiAdView extends LinearLayout implements
		NativeAdView {
	private NativeAdData nativeAd;

	ImageView iconView;
	/**
	 * Rounded icon bitmap, written by WiwiBlurListener once the icon loads.
	 */
	Bitmap blurredBitmap;
	AdCancelListener cancelListener;
	// 0: no coins, 1: a single coin, otherwise the number of coins
	private int coinMode = 0;

	/**
	 * The coin mode is fixed at construction and only read when bindAd chooses the subtitle and
	 * coin texts.
	 */
	public WiwiAdView(Context context, int coinMode) {
		super(context);
		this.coinMode = coinMode;
	}

	@Override
	public void bindAd(NativeAdData nativeAd) {
		// A null ad leaves the view empty and keeps any earlier nativeAd.
		if (nativeAd == null) {
			return;
		}
		this.nativeAd = nativeAd;
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);

		// Inflated with no parent, so the match-parent and wrap-content params given to addView
		// below decide its size.
		View containerView = inflater.inflate(
				LayoutRes.layout_wiwi_ad_view, null);
		RatingBar rateBar = (RatingBar) containerView.findViewById(IdRes.ratingBar);
		ImageView cross = (ImageView) containerView.findViewById(IdRes.ivCross);
		iconView = (ImageView) containerView.findViewById(IdRes.icon);
		ImageView adChoicesIcon = (ImageView) containerView
				.findViewById(IdRes.native_ad_daa_icon_image);
		WiwiTextView subTitle = (WiwiTextView) containerView.findViewById(IdRes.wiwi_subTitle);
		 
		WiwiTextView coinTextNum = (WiwiTextView) containerView.findViewById(IdRes.coin_num);
		WiwiTextView coinText = (WiwiTextView) containerView.findViewById(IdRes.coin_text);
		TextView title = (TextView) containerView.findViewById(IdRes.title);
		TextView subtitle = (TextView) containerView.findViewById(IdRes.subtitle);
		Button callToAction = (Button) containerView
				.findViewById(IdRes.btCallToAction);

		String iconurl = nativeAd.getIconUrl();
		String adChoicesIconUrl = nativeAd.getAdChoicesIconUrl();
		// The ad's star rating is narrowed to float for the RatingBar.
		float ratingNum = (float) nativeAd.getStarRating();

		title.setText(nativeAd.getTitle());
		subtitle.setText(nativeAd.getSubtitle());
		callToAction.setText(nativeAd.getCallToAction());
		rateBar.setRating(ratingNum);
		
		// With mode 0, coinTextNum is left untouched and the no-coin subtitle is shown.
		if(coinMode == 0) {
			subTitle.setText(mobi.zennora.adlibrary.StringRes.wiwi_no_coin_subTitle);
			coinText.setText(mobi.zennora.adlibrary.StringRes.wiwi_swift_wifi);
		} else {
			// Mode 1 shows "1 " with the singular coin text. Any other value takes the plural
			// branch: 3 gives "3 ", and a negative value such as -2 gives "-2 ".
			if(coinMode == 1) {
				coinTextNum.setText(String.valueOf(1) + " ");
				coinText.setText(mobi.zennora.adlibrary.StringRes.wiwi_swift_coin);
			} else {
				coinTextNum.setText(String.valueOf(coinMode) + " ");
				coinText.setText(mobi.zennora.adlibrary.StringRes.wiwi_swift_coins);
			}
			subTitle.setText(mobi.zennora.adlibrary.StringRes.wiwi_subTitle);
		}

		if (URLUtil.isNetworkUrl(iconurl)) {
			ImageFetcher.loadImage(context, iconurl,
					new WiwiBlurListener(this, context));
		}
		if (URLUtil.isNetworkUrl(adChoicesIconUrl)) {
			ImageFetcher.loadImage(context, adChoicesIconUrl,
					new WiwiIconListener(this, adChoicesIcon, nativeAd, context));
		}
		// In a RatingBar's progress drawable, layer 2 is the filled stars and layers 0 and 1 are
		// the background and secondary progress. The filled stars get one tint, and the other two
		// share a second.
		LayerDrawable stars = (LayerDrawable) rateBar.getProgressDrawable(); 
		stars.getDrawable(2).setColorFilter(Color.parseColor("#FFD738"), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(1).setColorFilter(Color.parseColor("#B7B7B7"), PorterDuff.Mode.SRC_ATOP);
		stars.getDrawable(0).setColorFilter(Color.parseColor("#B7B7B7"), PorterDuff.Mode.SRC_ATOP);

		addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		// Registers this whole view and the call-to-action button with the ad for its click
		// handling.
		nativeAd.registerViews(this, callToAction);
		// The cross is handled locally rather than by the ad, so tapping it cancels instead of
		// counting as an ad click.
		cross.setOnClickListener(new WiwiCloseClickListener(this));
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
		this.cancelListener = cancelListener;
	}

	@Override
	public void setOnAdClickListener(CloseListener closeListener) {
		// Dereferences nativeAd, so calling this before a successful bindAd throws.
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
