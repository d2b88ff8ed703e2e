/*
 * Handles taps on the close banner's cross icon by calling the view's cancel listener, if one is
 * set at tap time.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

class WifiCloseBannerCloseListener implements View.OnClickListener {
	final WifiCloseBannerAdView owner;

	WifiCloseBannerCloseListener(WifiCloseBannerAdView owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if (owner.cancelListener != null)
			owner.cancelListener.onCancel();
	}
}
