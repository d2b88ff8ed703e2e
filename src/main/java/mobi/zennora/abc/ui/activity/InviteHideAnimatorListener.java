package mobi.zennora.abc.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class InviteHideAnimatorListener extends AnimatorListenerAdapter{

	final InviteFriendHideClickListener clickListener;
	InviteHideAnimatorListener(InviteFriendHideClickListener instance) {
		this.clickListener = instance;
	}

	/**
	 * The tips layout is hidden when the slide ends; the list then takes its place without the offset.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		clickListener.activity.tipsLayout.setVisibility(View.GONE);
		clickListener.activity.scrollView.setTranslationY(0f);
	}
}
