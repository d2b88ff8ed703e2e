/*
 * Brings the coin account in line with a freshly loaded social profile. If the stored login type
 * differs from the provider, it logs in with that provider. If it already matches, it only
 * refreshes the account.
 */
package mobi.zennora.abc.ui.activity;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.google.callback.LoginListener;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;

class ProfileLoadCallback implements LoginListener {
    final UserCenterActivity activity;

    ProfileLoadCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onProfileLoaded(LoginProvider loginProvider) {
        ALog.d("UserCenterActivity", 4, "OnLoadProfileListener onSuccess:" + loginProvider);
        LoginType loginType = activity.coinManager.getCurrentTask().getLoginType();
        if (loginProvider == LoginProvider.Facebook) {
            if (loginType != LoginType.FACEBOOK) {
                activity.loginWithFacebook();
            } else {
                activity.coinManager.refresh();
            }
        } else if (loginProvider == LoginProvider.GooglePlus) {
            if (loginType != LoginType.GOOGLE_PLUS) {
                // For Google+, the current person's id is the login id and the second argument is
                // empty. The return skips the refresh, which runs only when the type already
                // matches. Other providers do nothing.
                com.google.android.gms.plus.model.people.Person person = activity.googlePlusHelper.getCurrentPerson();
                activity.coinManager.loginWithGooglePlus(person.getId(), "");
                return;
            }
            activity.coinManager.refresh();
        }
    }
}
