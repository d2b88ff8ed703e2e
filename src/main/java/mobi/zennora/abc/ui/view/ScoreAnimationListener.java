/*
 * Starts the shield rolling when the center image's scale animation ends, passing the safety level
 * on.
 */
package mobi.zennora.abc.ui.view;

import android.animation.Animator;

class ScoreAnimationListener implements Animator.AnimatorListener {


    final FloatingBallView floater;
    /**
     * Holds the level 0, 1 or 2 chosen in updateShield, not a 0 to 100 score.
     */
    final int score;

    ScoreAnimationListener(FloatingBallView floater, int score) {

        this.floater = floater;
        this.score = score;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        floater.safetyContainer.startRolling(score);

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
