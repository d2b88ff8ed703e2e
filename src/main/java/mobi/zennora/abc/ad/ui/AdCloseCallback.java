/*
 * Finishes the hosting activity when the user cancels the ad shown through WiWiAdLoadCallback.
 */
package mobi.zennora.abc.ad.ui;

import mobi.zennora.adlibrary.nativead.view.AdCancelListener;

class AdCloseCallback implements AdCancelListener {
    final WiWiAdLoadCallback requestCallback;

    AdCloseCallback(WiWiAdLoadCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onCancel() {
        requestCallback.activity.finish();
    }
}
