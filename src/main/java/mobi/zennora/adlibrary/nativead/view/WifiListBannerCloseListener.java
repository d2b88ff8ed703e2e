/*
 * Handles taps on the list banner's cross icon by calling the view's cancel listener, if one is
 * set at tap time.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

class WifiListBannerCloseListener implements View.OnClickListener {
	final WifiListBannerAdView owner;

	WifiListBannerCloseListener(WifiListBannerAdView owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		if (owner.cancelListener != null)
			owner.cancelListener.onCancel();
	}
}
