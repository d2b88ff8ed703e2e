/*
 * Receives sign-in, sign-in error and sign-out events but acts on none of them. Each method
 * returns early for Facebook and has an empty Google+ branch, so every event is dropped.
 */
package mobi.zennora.abc.ui.activity;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.google.callback.StatusListener;

class SigninErrorCallback implements StatusListener {
    final UserCenterActivity activity;

    SigninErrorCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onSignedIn(LoginProvider loginProvider) {
        if (loginProvider == LoginProvider.Facebook) {
            return;
        }
        if (loginProvider == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSignInError(LoginProvider loginProvider, String str) {
        if (loginProvider == LoginProvider.Facebook) {
            return;
        }
        if (loginProvider == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSignedOut(LoginProvider loginProvider) {
        if (loginProvider == LoginProvider.Facebook) {
            return;
        }
        if (loginProvider == LoginProvider.GooglePlus) {
        }
    }
}
