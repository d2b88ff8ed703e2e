/*
 * Ad load callback that ignores success and, on failure, calls AdManager2.preloadAd with the
 * holder's adCallback so another load is started.
 */
package mobi.zennora.adlibrary.nativead.view;

import mobi.zennora.adlibrary.AdCallback;
import mobi.zennora.adlibrary.AdManager2;

class AdCallbackAdapter implements AdCallback {
	final AdDialogListener holder;

	AdCallbackAdapter(AdDialogListener holder) {
		this.holder = holder;
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void onFailure() {
		AdManager2.preloadAd(holder.adCallback);
	}
}
