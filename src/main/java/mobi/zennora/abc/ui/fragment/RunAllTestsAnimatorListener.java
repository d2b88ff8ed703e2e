/*
 * Animator listener that asks the hosting MainActivity to start all Wi-Fi tests once its animation
 * ends; its other callbacks do nothing.
 */
package mobi.zennora.abc.ui.fragment;

import com.nineoldandroids.animation.Animator;

import mobi.zennora.abc.consts.UIConstants.TestItemType;
import mobi.zennora.abc.ui.activity.MainActivity;

class RunAllTestsAnimatorListener implements Animator.AnimatorListener {
	final WifiConnectedApFragment fragment;
	RunAllTestsAnimatorListener(WifiConnectedApFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}
	/**
	 * Testing starts only after the animation finishes, and the cast requires the fragment's
	 * activity to be a MainActivity.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		((MainActivity) fragment.getActivity()).startWifiTesting(TestItemType.ALL);
	}
	@Override
	public void onAnimationCancel(Animator animation) { }
	@Override
	public void onAnimationRepeat(Animator animation) {	}
}
