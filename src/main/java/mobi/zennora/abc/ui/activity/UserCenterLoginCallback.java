/*
 * After a successful social login, copies the provider's display name and avatar URL into the
 * current coin task and persists it. Facebook data comes from the Facebook helper's profile, with
 * a 200x200 picture URI. Google+ data comes from the current person's display name and image.
 * Logout and messages are only logged.
 */
package mobi.zennora.abc.ui.activity;

import android.net.Uri;

import com.facebook.Profile;

import mobi.zennora.abc.bll.helper.account.AccountActionListener;
import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;

class UserCenterLoginCallback implements AccountActionListener {
    final UserCenterActivity activity;

    UserCenterLoginCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onLogin(LoginType loginType) {
        ALog.e("UserCenterActivity", 4, "onLogin Success:" + loginType);
        CoinTask userInfo = activity.coinManager.getCurrentTask();
        // With no current task nothing is stored. A missing profile, person, URI or image skips
        // only that field, and the task is still saved.
        if (userInfo != null) {
            if (loginType == LoginType.FACEBOOK) {
                Profile profile = activity.facebookHelper.getProfile();
                if (profile != null) {
                    userInfo.setNickname(profile.getName());
                    Uri uri = profile.getProfilePictureUri(200, 200);
                    if (uri != null) {
                        userInfo.setAvatarUrl(uri.toString());
                    }
                }
            } else if (loginType == LoginType.GOOGLE_PLUS) {
                com.google.android.gms.plus.model.people.Person person = activity.googlePlusHelper.getCurrentPerson();
                if (person != null) {
                    String name = person.getDisplayName();
                    com.google.android.gms.plus.model.people.Person.Image image = person.getImage();
                    userInfo.setNickname(name);
                    if (image != null) {
                        userInfo.setAvatarUrl(image.getUrl());
                    }
                }
            }
            // saveTask stores the updated task and save then persists the manager. Both calls run
            // for any login type, including types with no profile branch.
            activity.coinManager.saveTask(userInfo);
            activity.coinManager.save();
        }
    }

    @Override
    public void onLogout(LoginType loginType) {
        ALog.e("UserCenterActivity", 4, "onFail:" + loginType);
    }

    @Override
    public void showMessage(String str) {
        ALog.e("UserCenterActivity", 4, "onError:" + str);
    }
}
