/*
 * Receives login and logout events for a login type, plus messages to display.
 */
package mobi.zennora.abc.bll.helper.account;

import mobi.zennora.toolboxlibrary.LoginType;

public interface AccountActionListener {
    void onLogin(LoginType loginType);

    void onLogout(LoginType loginType);

    void showMessage(String message);
}
