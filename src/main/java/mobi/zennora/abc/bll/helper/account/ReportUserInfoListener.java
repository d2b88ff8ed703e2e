/*
 * Handles the answer to reporting user info. On success it marks the token expired in the helper's
 * AppCache and asks the helper to fetch the user profile again; failures are only logged.
 */
package mobi.zennora.abc.bll.helper.account;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

import org.dragonboy.alog.ALog;

class ReportUserInfoListener implements ResultCallback2<Integer> {
    final CoinManager helper;

    ReportUserInfoListener(CoinManager helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(Integer statusCode) {
        // A null status code is logged as an empty string.
        ALog.d("Account.AccountHelper", 4, "reportUserInfo onResponse:" + (statusCode == null ? "" : statusCode));
        this.helper.appCache.setTokenExpired(true);
        this.helper.fetchUserProfile();
    }

    @Override
    public void onFailure(int errorNo, String errorDesc) {
        ALog.d("Account.AccountHelper", 4, "reportUserInfo onError:" + errorNo + "_" + errorDesc);
    }
}
