/*
 * Refreshes the user center's user info whenever a CoinTask is delivered. The task argument itself
 * is not read, and messages are ignored.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.bll.helper.account.UserInfoCallback;

class ProfileReadyCallback implements UserInfoCallback {
    final UserCenterActivity activity;

    ProfileReadyCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void showMessage(String str) {
    }

    @Override
    public void setUserInfo(CoinTask coinTask) {
        activity.refreshUserInfo();
    }
}
