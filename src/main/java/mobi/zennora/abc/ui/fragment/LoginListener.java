package mobi.zennora.abc.ui.fragment;

import android.net.Uri;

import com.facebook.Profile;
import com.google.android.gms.plus.model.people.Person;

import mobi.zennora.abc.bll.helper.account.CoinTask;
import mobi.zennora.abc.bll.helper.account.ILoginListener;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;

/**
 * After a login, fills the stored account's name and icon from the provider profile, then stores
 * and syncs it.
 */
class LoginListener implements ILoginListener {
    final NavigationFragment fragment;

    LoginListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    @Override
    public void onSuccess(LoginType type) {
        ALog.e(fragment.tag, 4, "ILoginListener Success:" + type);
        CoinTask coin = fragment.loginHelper.getAccount();
        // With no stored account, nothing is updated or synced.
        if (coin != null) {
            if (type == LoginType.FACEBOOK) {
                Profile facebookProfile = fragment.facebookHelper.getProfile();
                // A missing profile leaves the name and icon as they were, but the account is
                // still stored and synced.
                if (facebookProfile != null) {
                    coin.setName(facebookProfile.getName());
                    // Asks for a 200 by 200 picture.
                    Uri iconUri = facebookProfile.getProfilePictureUri(200, 200);
                    if (iconUri != null) {
                        coin.setIconUrl(iconUri.toString());
                    }
                }
            } else if (type == LoginType.GOOGLE_PLUS) {
                Person googlePlusPerson = fragment.googleHelper.getPerson();
                if (googlePlusPerson != null) {
                    String name = googlePlusPerson.getDisplayName();
                    Person.Image iconImage = googlePlusPerson.getImage();
                    coin.setName(name);
                    // Without an image the existing icon URL is kept.
                    if (iconImage != null) {
                        coin.setIconUrl(iconImage.getUrl());
                    }
                }
            }
            // Runs for every login type, so types not handled above are synced unchanged.
            fragment.loginHelper.setAccount(coin);
            fragment.loginHelper.syncAccount();
        }
    }

    @Override
    public void onFail(LoginType type) {
        ALog.e(fragment.tag, 4, "ILoginListener Fail:" + type);
    }

    @Override
    public void onError(String msg) {
        ALog.e(fragment.tag, 4, "ILoginListener Error:" + msg);
    }
}
