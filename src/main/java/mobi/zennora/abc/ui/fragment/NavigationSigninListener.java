/*
 * Sign-in status callbacks for a NavigationFragment. Every callback returns early for Facebook and
 * has an empty Google+ branch, so none of them changes any state and the stored fragment is never
 * read.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.google.callback.StatusListener;

class NavigationSigninListener implements StatusListener {
    final NavigationFragment fragment;

    NavigationSigninListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    @Override
    public void onSignInError(LoginProvider type, String error) {
        if (type == LoginProvider.Facebook) {
            return;
        }
        if (type == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSignedIn(LoginProvider type) {
        if (type == LoginProvider.Facebook) {
            return;
        }
        if (type == LoginProvider.GooglePlus) {
        }
    }

    @Override
    public void onSignedOut(LoginProvider type) {
        if (type == LoginProvider.Facebook) {
            return;
        }
        if (type == LoginProvider.GooglePlus) {
        }
    }
}
