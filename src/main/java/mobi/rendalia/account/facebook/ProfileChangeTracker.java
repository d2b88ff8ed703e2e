/*
 * Forwards Facebook SDK profile changes to a FacebookHelper. A non-null new profile is reported to
 * the account-info listener when one is set, and then the helper handles the change in every case.
 */
package mobi.rendalia.account.facebook;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import mobi.rendalia.account.LoginProvider;

class ProfileChangeTracker extends ProfileTracker {

    final FacebookHelper helper;

    ProfileChangeTracker(FacebookHelper h) {
        this.helper = h;
    }

    @Override
    protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
        if (!((newProfile == null || this.helper.getAccountInfo() == null))) {
            this.helper.getAccountInfo().onProfileLoaded(LoginProvider.Facebook);
        }
        this.helper.handleProfileChanged();
    }
}
