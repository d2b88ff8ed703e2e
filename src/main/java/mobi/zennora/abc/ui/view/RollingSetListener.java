/*
 * Listens to AutoRollingView's whole animator set. It lowers the ball image's alpha to 180 of 255
 * while the set plays, then restores full opacity at the end. If a rolling listener is set, it
 * then calls onRollingComplete.
 */
package mobi.zennora.abc.ui.view;

import android.animation.Animator;

class RollingSetListener implements Animator.AnimatorListener {

    final AutoRollingView rollingView;

    RollingSetListener(final AutoRollingView rollingView) {
        this.rollingView = rollingView;
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        rollingView.ballImage.setAlpha(180);
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        rollingView.ballImage.setAlpha(255);
        // The rolling listener is optional, so the completion call is skipped when none is set.
        if (rollingView.rollingListener != null) {
            rollingView.rollingListener.onRollingComplete();
        }
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

}
