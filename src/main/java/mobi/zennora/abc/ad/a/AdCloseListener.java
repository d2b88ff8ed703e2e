/*
 * Forwards an ad's cancel event to the close listener stored on the owning runnable's callback,
 * and does nothing when no listener was supplied.
 */
package mobi.zennora.abc.ad.a;

import mobi.zennora.adlibrary.nativead.view.AdCancelListener;

class AdCloseListener implements AdCancelListener {
    final AdViewAttachRunnable owner;

    AdCloseListener(AdViewAttachRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        if (owner.callback.closeListener != null) {
            owner.callback.closeListener.onCancel();
        }
    }
}
