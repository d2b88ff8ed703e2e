/*
 * Handles the server's answer to a login request made through CoinManager for one login type. Both
 * outcomes first clear the helper's loggingIn flag. On success it stores the result and clears any
 * saved inviter in AppCache, lets the helper apply the result with the caller's CoinTask, records
 * the login time and an analytics event with value 0, then calls CoinManager.onLoginSuccess. A
 * null result does nothing beyond clearing the flag.
 */
package mobi.zennora.abc.bll.helper.account;

import mobi.zennora.toolboxlibrary.LoginType;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;
import mobi.zennora.toolboxlibrary.dal.prefs.AppCache;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;

class LoginResultListener implements ResultCallback2<AccountProtocol.ProLoginResult> {
    final LoginType user;
    final CoinTask callback;
    final CoinManager helper;

    LoginResultListener(CoinManager helper, LoginType loginType, CoinTask callback) {
        this.helper = helper;
        this.user = loginType;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AccountProtocol.ProLoginResult result) {
        this.helper.loggingIn = false;
        if (result != null) {
            ALog.e("Account.AccountHelper", 4, "loginWithUserInfo success");
            AppCache.saveLoginResult(result);
            AppCache.clearInviter();
            this.helper.handleLoginResult(this.user, this.callback, result);
            PrefUtil.putLong(this.helper.context, "last_login_time", System.currentTimeMillis());
            ToolBoxAnalytics.sendUiEvent("UserLoginResult", this.user.name(), Long.valueOf(0));
            CoinManager.onLoginSuccess(this.helper, this.user);
        }
    }

    @Override
    public void onFailure(int errorNo, String errorDesc) {
        this.helper.loggingIn = false;
        ALog.e("Account.AccountHelper", 4, "loginWithUserInfo fail:" + errorNo + "," + errorDesc);
        // Failures are reported with value 1 and the error text appended to the login type name,
        // so a type named X with error "timeout" is sent as "X_timeout".
        ToolBoxAnalytics.sendUiEvent("UserLoginResult", this.user.name() + "_" + errorDesc, Long.valueOf(1));
        CoinManager.onLoginFailure(this.helper, this.user);
    }
}
