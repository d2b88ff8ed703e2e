/*
 * Settles a view into place over 500 ms. Alpha rises from 0.9 to 1 while both scales rise from
 * 0.95 to 1 together, giving a slight pop-in rather than a full fade.
 */
package mobi.zennora.abc.ui.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ScaleInAnimator extends org.dragonboy.animation.base.BaseAnimator {
	
	public ScaleInAnimator() {
		// 500 ms, shorter than the 800 ms used by the fade-scale and rotate animators.
		setDuration(500L);
	}

	/* (non-Javadoc)
	 * @see org.dragonboy.animation.base.BaseAnimator#buildAnimation(android.view.View)
	 */
	@Override
	public void buildAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0.9f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.0f)
        );
	}
}
