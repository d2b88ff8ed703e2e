/*
 * Reports each sign-in outcome of a NavigationFragment to analytics as a UserSigninResult UI event
 * carrying the provider name and a code: 0 for success, 1 for error, 2 for cancel. Errors also
 * send a SigninError event. The Facebook and Google+ branches do nothing after the events are
 * sent.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.account.callback.OnSigninListener;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;

class SigninListener implements OnSigninListener {
    final NavigationFragment fragment;

    SigninListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    @Override
    public void onError(LoginProvider provider, String error) {
        // provider must be non-null, since name() is called on it for both events.
        ALog.d(fragment.tag, 4, "OnSigninListener onError:" + provider + "," + error);
        long errorCode = 1L;
        ToolBoxAnalytics.sendUiEvent("UserSigninResult", provider.name(), Long.valueOf(errorCode));
        // The label joins the provider name and the error text with an underscore, so a Facebook
        // error text e becomes Facebook_e.
        ToolBoxAnalytics.sendEventWithValue("SigninError", provider.name() + "_" + error, null);
        if (provider == LoginProvider.Facebook) {
            return;
        }
        if (provider == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSuccess(LoginProvider provider) {
        ALog.d(fragment.tag, 4, "OnSigninListener onSuccess:" + provider);
        long successCode = 0L;
        ToolBoxAnalytics.sendUiEvent("UserSigninResult", provider.name(), Long.valueOf(successCode));
        if (provider == LoginProvider.Facebook) {
            return;
        }
        if (provider == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onCancel(LoginProvider provider) {
        ALog.d(fragment.tag, 4, "OnSigninListener onCancle:" + provider);
        long cancelCode = 2L;
        ToolBoxAnalytics.sendUiEvent("UserSigninResult", provider.name(), Long.valueOf(cancelCode));
        if (provider == LoginProvider.Facebook) {
            return;
        }
        if (provider == LoginProvider.GooglePlus) {
        }
    }
}
