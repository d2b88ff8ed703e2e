/*
 * Relays the float dialog's show and hide events back to FloatingWindowManager. When the dialog
 * appears, the enlarged speed ball used by the expand animation is taken off screen. When the
 * dialog hides, the normal ball's visibility is worked out again.
 */
package mobi.zennora.abc.service;

import mobi.zennora.abc.ui.dialog.FloatCallback;

class DialogCallback implements FloatCallback {
    final FloatingWindowManager mFloatingWindowManager;

    DialogCallback(FloatingWindowManager owner) {
        this.mFloatingWindowManager = owner;
    }

    @Override
    public void onShown() {
        if (mFloatingWindowManager.speedView != null
                && mFloatingWindowManager.speedView.getParent() != null) {
            mFloatingWindowManager.windowManager
                    .removeView(mFloatingWindowManager.speedView);

            // Cleared so that the next expandToDialog builds a new SpeedBallView; the getParent
            // check above keeps removeView from being called on a view that is not attached.
            mFloatingWindowManager.speedView = null;
        }
    }

    @Override
    public void onHidden() {
        mFloatingWindowManager.refreshFloatingState();
    }
}
