/*
 * Listens to the slide-out started by hideWithAnimation. When it ends, the window is made gone,
 * its ad views are cleared and the window manager is told to hide it.
 */
package swift.mobi.dotc.boostball.widget;

import android.view.View;
import android.view.animation.Animation;
import swift.mobi.dotc.boostball.b.BoostWindowManager;
import swift.mobi.dotc.boostball.c.Logger;

class FadeAnimationListener implements Animation.AnimationListener {
    FadeAnimationListener(BoostWindow boostWindow) {
        this.boostWindow = boostWindow;
    }

    private final BoostWindow boostWindow;

    @Override
    public void onAnimationEnd(Animation animation) {
        // Making the view gone first keeps it from reappearing at its original position once the
        // translation ends.
        boostWindow.setVisibility(View.GONE);
        boostWindow.adLayout.removeAllViewsInLayout();
        BoostWindowManager.getInstance(boostWindow.appContext).hide();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Logger.logDebug("onFadeAnimationStart");
    }

}
