/*
 * Click handler for WiwiAdView's cross button that calls the view's cancelListener, if one has
 * been set.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

class WiwiCloseClickListener implements View.OnClickListener {
	final WiwiAdView adView;

	WiwiCloseClickListener(WiwiAdView adView ) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.cancelListener != null) {
			adView.cancelListener.onCancel();
		}
	}
}
