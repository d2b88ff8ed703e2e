package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.bll.helper.account.AccountCallback;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;
import org.dragonboy.utils.ToastUtil;

class BindListener implements AccountCallback {
    final NavigationFragment fragment;

    BindListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    /**
     * Any failure shows the timeout notice and stops retryLoginView's animation.
     */
    /** A sign-in with that account failed. */
    void onFail(LoginType type) {
        ALog.e(fragment.tag, 4, "IBindListener Fail:" + type);
        String msg = fragment.activity.getString(R.string.connection_time_out);
        ToastUtil.showNotice(fragment.activity, msg);
        fragment.retryLoginView.clearAnimation();
    }

    /** Signed in with that account: its profile is taken over. */
    void onSuccess(LoginType type, boolean isBind) {
        ALog.e(fragment.tag, 4, "IBindListener Success:" + type);
        // The reported isBind is passed on first, then the user info is refreshed; a failure
        // touches neither.
        fragment.bindAccount(type, isBind);
        fragment.refreshUserInfo();
    }

    /** The social account last taken over, so a renewed sign-in with it brings no second reward notice. */
    private LoginType boundType;

    @Override
    public void onAccountStateChanged(LoginType type, boolean signedIn) {
        if (!signedIn) {
            onFail(type);
        } else if (type == LoginType.FACEBOOK || type == LoginType.GOOGLE_PLUS) {
            boolean newBind = type != boundType;
            boundType = type;
            onSuccess(type, newBind);
        } else {
            fragment.refreshUserInfo();
        }
    }

    @Override
    public void onAccountChanged(LoginType type) {
        fragment.refreshUserInfo();
    }
}
