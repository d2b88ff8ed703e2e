/*
 * Turns a view half a revolution, from 0 to 180 degrees, over 800 ms set on the base animator.
 * Because the start value is explicit, every run begins again at 0.
 */
package mobi.zennora.abc.ui.animation;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class RotateAnimator extends org.dragonboy.animation.base.BaseAnimator {
	
	public RotateAnimator() {
		setDuration(800L);
	}

	/* (non-Javadoc)
	 * @see org.dragonboy.animation.base.BaseAnimator#buildAnimation(android.view.View)
	 */
	@Override
	public void buildAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 0.0f, 180.f)
        );
	}
}
