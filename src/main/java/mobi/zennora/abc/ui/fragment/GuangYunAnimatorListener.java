/*
 * Animator listener that shows WifiConnectedApFragment's guangyunImage while its animation runs
 * and hides it when the animation ends; cancel and repeat do nothing.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

import org.dragonboy.alog.ALog;

class GuangYunAnimatorListener implements Animator.AnimatorListener {
	final WifiConnectedApFragment fragment;
	GuangYunAnimatorListener(WifiConnectedApFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
		
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// INVISIBLE keeps the image's layout space, so the views around it do not shift when it
		// hides.
		fragment.guangyunImage.setVisibility(View.INVISIBLE);
		ALog.d("TB_WifiConnectedApFragment", 4, "mGuangYunAnimation onAnimationEnd");
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		fragment.guangyunImage.setVisibility(View.VISIBLE);
	}
	
}
