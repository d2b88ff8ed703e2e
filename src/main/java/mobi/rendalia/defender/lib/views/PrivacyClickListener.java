package mobi.rendalia.defender.lib.views;

import android.view.View;

import mobi.rendalia.defender.lib.util.Logger;

class PrivacyClickListener implements View.OnClickListener {

	final AdLoadListener adLoadListener;
	
	PrivacyClickListener(AdLoadListener adL) {
		adLoadListener = adL;
	}

	@Override
	public void onClick(View adView) {
		Logger.debug("onClickPrivacyIcon");
		// A privacy icon click only notifies the listener and records no view for replay.
		adLoadListener.standbyView.actionListener.onTouchCleared();
	}
}
