package mobi.rendalia.defender.lib.views;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

class AdSlideListener implements Animator.AnimatorListener {

	final LockView standbyView;

	AdSlideListener(LockView sb) {
		standbyView = sb;
	}

	/**
	 * The ad is attached when the slide starts, so it moves in with the animation. The container
	 * is cleared first, so repeated loads leave only one ad.
	 */
	@Override
	public void onAnimationStart(Animator animation) {
		standbyView.adContainer.removeAllViews();
		standbyView.adContainer.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		standbyView.adContainer.addView(standbyView.adView, params);
		standbyView.adContainer.invalidate();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
