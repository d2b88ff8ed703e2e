/*
 * Click handler for the gift ad's cross image: it forwards to the view's cancel listener and does
 * nothing while none is set.
 */
package mobi.zennora.adlibrary.nativead.view;

import android.view.View;

class GiftAdCancelClickListener implements View.OnClickListener {
	final KeyboardGiftAdView adView;

	GiftAdCancelClickListener(KeyboardGiftAdView adView) {
		this.adView = adView;
	}

	@Override
	public void onClick(View v) {
		if (adView.cancelListener != null) {
			adView.cancelListener.onCancel();
		}
	}
}
