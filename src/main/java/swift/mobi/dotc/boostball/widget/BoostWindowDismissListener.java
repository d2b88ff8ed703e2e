/*
 * Set as the ad's click listener in showAd; when the ad library reports a close, the popup slides
 * out.
 */
package swift.mobi.dotc.boostball.widget;

import mobi.zennora.adlibrary.CloseListener;

class BoostWindowDismissListener implements CloseListener {

    BoostWindowDismissListener(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    public void onClose() {
        boostWindow.hideWithAnimation();
    }
}
