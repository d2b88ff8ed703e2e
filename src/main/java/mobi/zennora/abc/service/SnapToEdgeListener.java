/*
 * Runs when the move-and-scale stage of the expand animation ends. It re-anchors the speed ball at
 * the horizontal center of the screen.
 */
package mobi.zennora.abc.service;

import android.view.Gravity;

import com.nineoldandroids.animation.Animator;

class SnapToEdgeListener implements Animator.AnimatorListener {
    final FloatingWindowManager owner;

    SnapToEdgeListener(FloatingWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With CENTER_HORIZONTAL, x counts from the screen center, so x = 0 centers the ball
        // exactly, whatever pixel value the x animation ended on.
        owner.speedBallLayoutParams.gravity =
                Gravity.CENTER_HORIZONTAL;
        owner.speedBallLayoutParams.x = 0;
        owner.windowManager.updateViewLayout(owner.speedView,
                owner.speedBallLayoutParams);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
