/*
 * Receives a fetched user profile for CoinManager. A non-null profile is cached, user info is
 * reported, and updateUserProfile is given the helper's appCache, in that order. A null profile or
 * a failure only shows a message through the helper.
 */
package mobi.zennora.abc.bll.helper.account;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.AccountProtocol;

class ProfileResultListener implements ResultCallback2<AccountProtocol.ProUserProfile> {
    final CoinManager helper;

    ProfileResultListener(CoinManager helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(AccountProtocol.ProUserProfile response) {
        if (response != null) {
            helper.cacheProfile(response);
            helper.reportUserInfo();
            helper.updateUserProfile(this.helper.appCache);
            return;
        }
        helper.showMessage("response null");
    }

    @Override
    public void onFailure(int errorNo, String errorDesc) {
        helper.showMessage(errorDesc);
    }
}
