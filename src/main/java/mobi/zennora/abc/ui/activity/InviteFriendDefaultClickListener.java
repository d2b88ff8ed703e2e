package mobi.zennora.abc.ui.activity;

import android.view.View;

import mobi.zennora.abc.share.ShareContent;

class InviteFriendDefaultClickListener implements View.OnClickListener {

    final InviteFriendAcitivity activity;

    InviteFriendDefaultClickListener(InviteFriendAcitivity acitivity) {
        this.activity = acitivity;
    }

    /**
     * Uses invite code -1 and the chooser, the same as bottom-sheet item type 10.
     */
    @Override
    public void onClick(View v) {
        ShareContent info = activity.buildInviteInfo(-1);
        activity.shareHelper.shareByChooser(info);
    }
}
