/*
 * Callback run when a social profile finishes loading. It compares the loaded provider with the
 * login type of the login helper's current task. If they differ, it starts a login through that
 * provider; if they match, it binds the account of that type. Providers other than Facebook and
 * Google Plus are ignored.
 */
package mobi.zennora.abc.ui.fragment;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.google.callback.LoginListener;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;

class ProfileLoadListener implements LoginListener {

    final NavigationFragment fragment;

    ProfileLoadListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProfileLoaded(LoginProvider loginType) {
        ALog.d(fragment.tag, 4, "OnLoadProfileListener onSuccess:" + loginType);
        // Login type of the task that the fragment's login helper is currently running.
        LoginType login = fragment.loginHelper.getCurrentTask().getLoginType();
        if(loginType == LoginProvider.Facebook) {
            if(login != LoginType.FACEBOOK) {
                fragment.signInFacebook();
            } else {
                fragment.bindAccount(LoginType.FACEBOOK, false);
            }
        } else if(loginType == LoginProvider.GooglePlus) {
            if(login != LoginType.GOOGLE_PLUS) {
                com.google.android.gms.plus.model.people.Person googlePlusProfile = fragment.googleHelper.getCurrentPerson();
                // Logs in using the current Google Plus profile's getId() value and an empty second
                // argument.
                fragment.loginHelper.loginWithGooglePlus(googlePlusProfile.getId(), "");
            } else {
                fragment.bindAccount(LoginType.GOOGLE_PLUS, false);
            }
        }
    }

}
