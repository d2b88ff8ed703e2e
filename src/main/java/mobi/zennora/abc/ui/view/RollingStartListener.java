/*
 * Bridges the shield's rolling-complete callback to the closing animation set built in
 * playSafetyAnimation, starting it once rolling finishes.
 */
package mobi.zennora.abc.ui.view;

import android.animation.AnimatorSet;

class RollingStartListener implements RollingListener {


    final FloatingBallView floater;
    final AnimatorSet animatorSet;

    RollingStartListener(FloatingBallView floater, AnimatorSet animatorSet) {
        this.floater = floater;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onRollingComplete() {
        animatorSet.start();
    }



}
