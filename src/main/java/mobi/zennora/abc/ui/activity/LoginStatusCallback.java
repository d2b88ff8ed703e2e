/*
 * Forwards each account state change, with its login type and flag, to the user center's
 * applyLogin. Account-changed events are ignored.
 */
package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.bll.helper.account.AccountCallback;
import mobi.zennora.toolboxlibrary.LoginType;

class LoginStatusCallback implements AccountCallback {
    final UserCenterActivity activity;

    LoginStatusCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onAccountStateChanged(LoginType loginType, boolean z) {
        activity.applyLogin(loginType, z);
    }

    @Override
    public void onAccountChanged(LoginType loginType) {
    }
}
