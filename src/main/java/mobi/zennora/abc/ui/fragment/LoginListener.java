/*
 * Reacts to login and logout events for a NavigationFragment. On login it copies the nickname and
 * avatar of the signed-in Facebook or Google+ account into the login helper's current CoinTask,
 * marks the task for sync and stores it. Logout and messages are only logged.
 */
package mobi.zennora.abc.ui.fragment;

import android.net.Uri;

import com.facebook.Profile;
import com.google.android.gms.plus.model.people.Person;

import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.bll.helper.account.AccountActionListener;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;

class LoginListener implements AccountActionListener {
    final NavigationFragment fragment;

    LoginListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    @Override
    public void onLogin(LoginType type) {
        ALog.e(fragment.tag, 4, "ILoginListener Success:" + type);
        CoinTask coin = fragment.loginHelper.getCurrentTask();
        // With no current task the login is only logged.
        if (coin != null) {
            if (type == LoginType.FACEBOOK) {
                Profile facebookProfile = fragment.facebookHelper.getProfile();
                if (facebookProfile != null) {
                    coin.setNickname(facebookProfile.getName());
                    // The Facebook SDK builds a picture URI sized 200 by 200 pixels; a null URI
                    // leaves the old avatar in place.
                    Uri iconUri = facebookProfile.getProfilePictureUri(200, 200);
                    if (iconUri != null) {
                        coin.setAvatarUrl(iconUri.toString());
                    }
                }
            } else if (type == LoginType.GOOGLE_PLUS) {
                Person googlePlusPerson = fragment.googleHelper.getCurrentPerson();
                if (googlePlusPerson != null) {
                    String name = googlePlusPerson.getDisplayName();
                    Person.Image iconImage = googlePlusPerson.getImage();
                    // The display name is set even when the person has no image.
                    coin.setNickname(name);
                    if (iconImage != null) {
                        coin.setAvatarUrl(iconImage.getUrl());
                    }
                }
            }
            // Other login types skip the profile copy but still mark the task pending; saveTask
            // hands the edited task back before save is called.
            coin.setSyncPending(true);
            fragment.loginHelper.saveTask(coin);
            fragment.loginHelper.save();
        }
    }

    @Override
    public void onLogout(LoginType type) {
        ALog.e(fragment.tag, 4, "ILoginListener Fail:" + type);
    }

    @Override
    public void showMessage(String msg) {
        ALog.e(fragment.tag, 4, "ILoginListener Error:" + msg);
    }
}
