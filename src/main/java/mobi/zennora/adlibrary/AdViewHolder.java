/*
 * Bundles an ad view with its slot, request, display name and creation time, and forwards listener
 * setup to the view according to its concrete type. Native ad views accept the cancel, click,
 * privacy and touch listeners, and are released on dismiss. An AdMob AdView only takes the click
 * listener, wrapped in an AdmobBannerListener that reads this holder's fields. Views of other
 * types ignore every call.
 */
package mobi.zennora.adlibrary;

import android.view.View;

import com.google.android.gms.ads.AdView;

import mobi.zennora.adlibrary.nativead.view.AdCancelListener;
import mobi.zennora.adlibrary.nativead.view.NativeAdView;

// A wrapper for an ad provider's ad view
public class AdViewHolder {
	View view;
	String name;
	AdSlot slot;
	SlotInfo request;
	/**
	 * Set to the current time by the four-argument constructor; AdmobBannerListener reads it, with
	 * name and request, when logging a click.
	 */
	long timestamp;

    public AdViewHolder(View view, AdSlot slot, SlotInfo request, long timestamp, String name) {
        this.view = view;
        this.slot = slot;
        this.request = request;
        this.timestamp = timestamp;
        this.name = name;
    }
	
	public AdViewHolder(View view, AdSlot slot, SlotInfo request, String name) {
		this.view = view;
		this.slot = slot;
		this.request = request;
		this.timestamp = System.currentTimeMillis();
		this.name = name;
	}
	
	public View getView() {
		return view;
	}

	public void setCancelListener(AdCancelListener listener) {
		if (view != null && view instanceof NativeAdView) {
			((NativeAdView)view).setOnCancelAdListener(listener);
		}
	}
	
	public void setAdClickListener(CloseListener listener) {
		if (view != null) {
			if (view instanceof NativeAdView) {
				((NativeAdView)view).setOnAdClickListener(listener);
			} else if (view instanceof AdView) {
				((AdView)view).setAdListener(new AdmobBannerListener(this, listener));
			}
		}
	}

	public void setPrivacyClickListener(View.OnClickListener listener) {
		if (view != null && view instanceof NativeAdView) {
			((NativeAdView)view).setOnPrivacyIconClickListener(listener);
		}
	}
	
	public void setTouchListener(View.OnTouchListener listener) {
		if (view != null && view instanceof NativeAdView) {
			((NativeAdView)view).setOnAdTouchListener(listener);
		}
	}

	public void dismiss() {
		if (view != null && view instanceof NativeAdView) {
			((NativeAdView)view).release();
		}
	}
}
