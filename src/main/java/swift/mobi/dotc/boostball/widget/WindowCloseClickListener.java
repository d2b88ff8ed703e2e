/*
 * Set as the ad's privacy click listener in showAd; any click on it slides the popup out through
 * hideWithAnimation.
 */
package swift.mobi.dotc.boostball.widget;

import android.view.View;

class WindowCloseClickListener implements View.OnClickListener{
    WindowCloseClickListener(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    public void onClick(View view) {
        boostWindow.hideWithAnimation();
    }
}
