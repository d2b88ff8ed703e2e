package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

/**
 * Forwards clicks on the close cross to the view's cancel listener and does nothing if none is
 * set.
 */
class GiftAdCancelClickListener implements View.OnClickListener {
	final GiftAdView2 adView;

	GiftAdCancelClickListener(GiftAdView2 adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.cancelListener != null) {
			adView.cancelListener.onCancel();
		}
	}
}
