/*
 * Slides the invite screen's scroll view up by the tips layout's height over 500 ms;
 * InviteHideAnimatorListener then hides the tips and resets the offset.
 */
package mobi.zennora.abc.ui.activity;

import android.animation.ObjectAnimator;
import android.view.View;

class InviteFriendHideClickListener implements View.OnClickListener{
	final InviteFriendAcitivity activity;
	InviteFriendHideClickListener(InviteFriendAcitivity instance) {
		this.activity = instance;
	}
	@Override
	public void onClick(View v) {
		final ObjectAnimator animator = ObjectAnimator.ofFloat(activity.scrollView, "translationY", new float[]{0f, -activity.tipsLayout.getHeight()});
		animator.addListener(new InviteHideAnimatorListener(this));
		animator.setDuration(500L).start();
	}
}
