/*
 * Moves the expanding speed ball horizontally: each frame's animated float is truncated (540.7
 * becomes 540) into speedBallLayoutParams.x and pushed to the window.
 */
package mobi.zennora.abc.service;

import com.nineoldandroids.animation.ValueAnimator;

class XAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatingWindowManager owner;

    XAnimationListener(FloatingWindowManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valAnim) {
        owner.speedBallLayoutParams.x =
                ((Float) valAnim.getAnimatedValue()).intValue();

        owner.windowManager.updateViewLayout(owner.speedView,
                owner.speedBallLayoutParams);
    }
}
