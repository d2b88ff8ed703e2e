package mobi.rendalia.account.facebook;

import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Login outcomes go to the StatusCallback and the OnSigninListener, whichever are set. The profile
 * follows later through ProfileChangeTracker.
 */
class LoginCallback implements FacebookCallback<LoginResult> {

    final FacebookHelper helper;

    LoginCallback(FacebookHelper h) {
        this.helper = h;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        Log.d("Account.FacebookHelper", "FacebookCallback<LoginResult>.onSuccess()");
        if (helper.getShareListener() != null) {
            helper.getShareListener().onSignedIn(helper.getLoginProvider());
        }
        if (helper.getSigninListener() != null) {
            helper.getSigninListener().onSuccess(helper.getLoginProvider());
        }
    }

    @Override
    public void onCancel() {
        Log.d("Account.FacebookHelper", "FacebookCallback<LoginResult>.onCancel()");
        if (helper.getShareListener() != null) {
            helper.getShareListener().onSignedOut(helper.getLoginProvider());
        }
        if (helper.getSigninListener() != null) {
            helper.getSigninListener().onCancel(helper.getLoginProvider());
        }
    }

    @Override
    public void onError(FacebookException error) {
        Log.d("Account.FacebookHelper", "FacebookCallback<LoginResult>.onError(): " + error);
        if (helper.getShareListener() != null) {
            helper.getShareListener().onSignInError(helper.getLoginProvider(), error.getMessage());
        }
        if (helper.getSigninListener() != null) {
            helper.getSigninListener().onError(helper.getLoginProvider(), error.getMessage());
        }
    }
}
