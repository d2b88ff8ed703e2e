/*
 * Fades a view out while doubling its size: alpha goes from 1 to 0 and both scale axes go from 1
 * to 2, all at the same time over 800 ms.
 */
package mobi.zennora.abc.ui.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class FadeScaleOutAnimator extends org.dragonboy.animation.base.BaseAnimator {

	public FadeScaleOutAnimator() {
		// Sets 800 ms on the base animator, the same value each child animator gets in
		// buildAnimation.
		setDuration(800L);
	}

	/* (non-Javadoc)
	 * @see org.dragonboy.animation.base.BaseAnimator#buildAnimation(android.view.View)
	 */
	@Override
	public void buildAnimation(View view) {
        // All three property animators start together on the set the base class provides, and each
        // carries its own 800 ms duration.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f).setDuration(
        				800L),
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.0f).setDuration(
        				800L),
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.0f).setDuration(
        				800L)
        );
	}
}
