/*
 * Relays the end of a WaveAnimator's animator set to every Callback in the owner's components list
 * by calling onComplete on each. Start, cancel and repeat events are ignored.
 */
package swift.mobi.dotc.boostball.b;

import android.animation.Animator;

import swift.mobi.dotc.boostball.component.Callback;

class WaveAnimationListener implements Animator.AnimatorListener {
	final WaveAnimator owner;
	WaveAnimationListener(WaveAnimator owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		for (Callback cb : owner.components) {
			cb.onComplete();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
