/*
 * Shows the result text for the level while the text animation set runs. When the set ends, it
 * hides the text and sets the shield's visibility by level.
 */
package mobi.zennora.abc.ui.view;

import android.animation.Animator;
import android.view.View;

import mobi.zennora.deluxe.R;

class SafetyTextAnimationListener implements Animator.AnimatorListener {




    final FloatingBallView floater;
    final int level;

    SafetyTextAnimationListener(FloatingBallView floater, int level) {
        this.floater = floater;
        this.level = level;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Level 0 is safe and 1 is careful; any other value shows the danger text, matching
        // playSafetyAnimation's levels.
        if (level == 0) {
            floater.resultText.setText(R.string.safety);
        } else if (level == 1) {
            floater.resultText.setText(R.string.float_careful_string);
        } else {
            floater.resultText.setText(R.string.float_danger_string);
        }
        floater.resultText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        floater.resultText.setVisibility(View.INVISIBLE);
        // A safe result hides the shield, as the static updateShield path does, while careful and
        // dangerous results keep it visible after the text.
        if (level == 0) {
            floater.safetyContainer.setVisibility(View.INVISIBLE);
        } else {
            floater.safetyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
