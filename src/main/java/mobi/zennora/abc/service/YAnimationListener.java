/*
 * Moves the expanding speed ball vertically: each frame's animated float is truncated (-12.9
 * becomes -12) into speedBallLayoutParams.y and pushed to the window.
 */
package mobi.zennora.abc.service;

import com.nineoldandroids.animation.ValueAnimator;

class YAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatingWindowManager owner;

    YAnimationListener(FloatingWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valAnim) {
        owner.speedBallLayoutParams.y =
                ((Float) valAnim.getAnimatedValue()).intValue();

        owner.windowManager.updateViewLayout(owner.speedView,
                owner.speedBallLayoutParams);
    }
}
