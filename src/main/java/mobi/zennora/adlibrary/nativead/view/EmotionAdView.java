/*
 * Compact native ad view built on demand by bindAd. bindAd inflates the layout, fills the title,
 * subtitle and call-to-action text from the ad data, and starts up to three asynchronous image
 * loads whose listeners fill the image views later. It then adds the layout with side margins and
 * registers this view with the ad data. The listener setters forward straight to the stored ad
 * data, so bindAd must have run with a non-null ad before any of them is called.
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
import mobi.zennora.adlibrary.net.ImageFetcher;
import mobi.zennora.adlibrary.nativead.cache.NativeAdData;
import mobi.zennora.adlibrary.util.AdLog;
import mobi.zennora.adlibrary.util.AppUtils;

public class EmotionAdView extends LinearLayout implements NativeAdView {
	/**
	 * Package-visible so that EmotionAdCoverListener can set its bitmap when the icon load
	 * finishes.
	 */
	ImageView iconView;
	private NativeAdData nativeAd;
	private AdCancelListener cancelListener;

	public EmotionAdView(Context context) {
		super(context);
	}

	@Override
	public void bindAd(NativeAdData nativeAd) {
		// A null ad leaves the view empty and the stored ad unchanged.
		if (nativeAd == null) {
			return;
		}
		this.nativeAd = nativeAd;
		// 将广告数据和控件绑定
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View adContainer = inflater.inflate(
				LayoutRes.layout_keyboard_emotion_ad_view, null);
		ImageView image = (ImageView) adContainer.findViewById(IdRes.image);
		iconView = (ImageView) adContainer.findViewById(IdRes.icon);
		ImageView daaImageView = (ImageView) adContainer
				.findViewById(IdRes.native_ad_daa_icon_image);
		TextView title = (TextView) adContainer.findViewById(IdRes.title);
		TextView subtile = (TextView) adContainer.findViewById(IdRes.subtitle);
		Button ctaButton = (Button) adContainer.findViewById(IdRes.btCallToAction);
		String imageUrl = nativeAd.getCoverImageUrl();
		String iconUrl = nativeAd.getIconUrl();
		String daaIconUrl = nativeAd.getAdChoicesIconUrl();
		// Populate the ad assets.

		title.setText(nativeAd.getTitle());
		subtile.setText(nativeAd.getSubtitle());
		ctaButton.setText(nativeAd.getCallToAction());
		// An image is fetched only for an http or https URL; a null, empty or other URL skips that
		// load, and its view keeps the layout default.
		if (URLUtil.isNetworkUrl(imageUrl)) {
			AdLog.d("jdoe", "image url is " + imageUrl);
			// The cover URL fills the plain image view through EmotionAdIconListener, while the
			// icon URL below fills iconView through EmotionAdCoverListener.
			ImageFetcher.loadImage(context, imageUrl, new EmotionAdIconListener(this,
					image));
		}
		if (URLUtil.isNetworkUrl(iconUrl)) {
			ImageFetcher.loadImage(context, iconUrl, new EmotionAdCoverListener(this));
		}
		if (URLUtil.isNetworkUrl(daaIconUrl)) {
			ImageFetcher.loadImage(context, daaIconUrl, new EmotionAdDaaIconListener(
					this, daaImageView, nativeAd, context));
		}
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The 10 for each side margin is converted by dipToPx before use, so the gap scales with
		// the screen instead of being raw pixels.
		params.leftMargin = AppUtils.dipToPx(getContext(), 10);
		params.rightMargin = AppUtils.dipToPx(getContext(), 10);
		addView(adContainer, params);
		// Only this view is registered here; unlike the other ad views, no call-to-action button
		// is passed.
		nativeAd.registerViews(this, null);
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
		this.cancelListener = cancelListener;
	}

	@Override
	public void setOnAdClickListener(CloseListener closeListener) {
		// The close listener is stored on the ad data as its event listener, not on this view.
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
