package mobi.rendalia.defender.lib.views;

import android.view.MotionEvent;
import android.view.View;

import mobi.rendalia.defender.lib.util.Logger;

class PrivacyTouchListener implements View.OnTouchListener {

	final AdLoadListener adLoadListener;
	
	PrivacyTouchListener(AdLoadListener adL) {
		adLoadListener = adL;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		Logger.debug("onTouch");
		// Handles the first touch only. It records the view for a later replay click, removes
		// itself and notifies the listener.
		adLoadListener.standbyView.touchedView = v;
		v.setOnTouchListener(null);//取消原本的touch事件监听
		adLoadListener.standbyView.actionListener.onTouchCleared();
		return true;
	}
}
