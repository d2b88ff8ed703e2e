/*
 * Grows a view from 1 to 2 times its size through evenly spaced keyframes at 1.4 and 1.75. It
 * keeps the view fully opaque for the first third, then fades it through 0.8 to 0. No duration is
 * set here, so the base animator's setting applies.
 */
package mobi.zennora.abc.ui.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class PulseFadeOutAnimator extends org.dragonboy.animation.base.BaseAnimator {

	/* (non-Javadoc)
	 * @see org.dragonboy.animation.base.BaseAnimator#buildAnimation(android.view.View)
	 */
	@Override
	public void buildAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f, 0.8f, 0.0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.4f, 1.75f, 2.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.4f, 1.75f, 2.0f)
        );
	}
}
