/*
 * Animator listener that ties the visibility of WifiConnectedApFragment's layoutCircle to an
 * animation: the circle is visible from start and becomes invisible at end.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class ViewVisibilityAnimatorListener implements Animator.AnimatorListener {
	final WifiConnectedApFragment fragment;
	ViewVisibilityAnimatorListener(WifiConnectedApFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// INVISIBLE rather than GONE keeps the circle's layout space after the animation.
		fragment.layoutCircle.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animator animation) {}

	@Override
	public void onAnimationStart(Animator animation) {
		fragment.layoutCircle.setVisibility(View.VISIBLE);
	}	
}
