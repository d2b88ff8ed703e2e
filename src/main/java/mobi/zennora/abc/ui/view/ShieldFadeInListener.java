package mobi.zennora.abc.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import mobi.zennora.deluxe.R;

/**
 * As the enlarged shield fades back in, it shows as the green (safe) shield; the rolling that follows
 * ends on the shield of the check's result.
 */
class ShieldFadeInListener extends AnimatorListenerAdapter {

    final FloatingBallView floater;

    ShieldFadeInListener(FloatingBallView floater) {
        this.floater = floater;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        floater.safetyContainer.setVisibility(View.VISIBLE);
        floater.safetyContainer.setBackgroundResource(R.drawable.ball_floater_shield_green);
        floater.safetyCenterImage.setImageResource(R.drawable.float_ball_safe);
    }
}
