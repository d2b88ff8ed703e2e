/*
 * Receives user-info results on behalf of a NavigationFragment: a delivered CoinTask is logged and
 * the fragment is told to refresh its user info, while an error message is only logged.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.bll.helper.account.UserInfoCallback;

import org.dragonboy.alog.ALog;

class AccountListener implements UserInfoCallback {
    final NavigationFragment fragment;

    AccountListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    @Override
    public void setUserInfo(CoinTask coin) {
        ALog.e(fragment.tag, 4, "IGetAccountListener onSuccess  :" + coin);
        fragment.refreshUserInfo();
    }

    @Override
    public void showMessage(String errorMsg) {
        ALog.e(fragment.tag, 4, "IGetAccountListener onFail  :" + errorMsg);
    }
}
