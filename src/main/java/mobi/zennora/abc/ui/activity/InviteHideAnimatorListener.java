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
	 * The tips layout is hidden when the animator reports a pause.
	 */
	@Override
	public void onAnimationPause(Animator animation) {
		super.onAnimationPause(animation);
		clickListener.activity.tipsLayout.setVisibility(View.GONE);
	}
}
