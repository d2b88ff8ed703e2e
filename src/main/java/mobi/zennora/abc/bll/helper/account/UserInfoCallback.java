/*
 * Receives a CoinTask to display as user info, or a message.
 */
package mobi.zennora.abc.bll.helper.account;

public interface UserInfoCallback {
    void setUserInfo(CoinTask coinTask);

    void showMessage(String message);
}
