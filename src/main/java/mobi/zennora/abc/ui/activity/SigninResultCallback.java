/*
 * Reports the outcome of a sign-in attempt to logging and analytics, and changes no state. Each
 * outcome sends a UserSigninResult UI event labelled with the provider name, and the value tells
 * them apart: 0 for signed in, 1 for error, 2 for signed out.
 */
package mobi.zennora.abc.ui.activity;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.google.callback.StatusCallback;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;

class SigninResultCallback implements StatusCallback {
    final UserCenterActivity activity;

    SigninResultCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onSignedIn(LoginProvider loginProvider) {
        ALog.d("UserCenterActivity", 4, "OnSigninListener onSuccess:" + loginProvider);
        ToolBoxAnalytics.sendUiEvent("UserSigninResult", loginProvider.name(), Long.valueOf(0));
        // The provider branches do nothing beyond the early return, so the behaviour is the same
        // for every provider.
        if (loginProvider == LoginProvider.Facebook) {
            return;
        }
        if (loginProvider == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSignInError(LoginProvider loginProvider, String str) {
        ALog.d("UserCenterActivity", 4, "OnSigninListener onError:" + loginProvider + "," + str);
        ToolBoxAnalytics.sendUiEvent("UserSigninResult", loginProvider.name(), Long.valueOf(1));
        // An error also sends a separate SigninError event, labelled with the provider name and
        // the error text joined by an underscore, for example GooglePlus_ followed by the text.
        ToolBoxAnalytics.sendEventWithValue("SigninError", loginProvider.name() + "_" + str, null);
        if (loginProvider == LoginProvider.Facebook) {
            return;
        }
        if (loginProvider == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSignedOut(LoginProvider loginProvider) {
        ALog.d("UserCenterActivity", 4, "OnSigninListener onCancle:" + loginProvider);
        ToolBoxAnalytics.sendUiEvent("UserSigninResult", loginProvider.name(), Long.valueOf(2));
        if (loginProvider == LoginProvider.Facebook) {
            return;
        }
        if (loginProvider == LoginProvider.GooglePlus) {
        }
    }
}
