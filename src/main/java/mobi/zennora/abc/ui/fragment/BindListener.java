package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.bll.helper.account.IBindListener;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.LoginType;

import org.dragonboy.alog.ALog;
import org.dragonboy.utils.ToastUtil;

class BindListener implements IBindListener {
    final NavigationFragment fragment;

    BindListener(NavigationFragment navigationfragment) {
        fragment = navigationfragment;
    }

    /**
     * Any failure shows the timeout notice and stops retryLoginView's animation.
     */
    @Override
    public void onFail(LoginType type) {
        ALog.e(fragment.tag, 4, "IBindListener Fail:" + type);
        String msg = fragment.activity.getString(R.string.connection_time_out);
        ToastUtil.showNotice(fragment.activity, msg);
        fragment.retryLoginView.clearAnimation();
    }

    @Override
    public void onSuccess(LoginType type, boolean isBind) {
        ALog.e(fragment.tag, 4, "IBindListener Success:" + type);
        // The reported isBind is passed on first, then the user info is refreshed; a failure
        // touches neither.
        fragment.bindAccount(type, isBind);
        fragment.refreshUserInfo();
    }
}
