/*
 * Notifies a listener of an account change, or of a boolean state change, for a login type.
 */
package mobi.zennora.abc.bll.helper.account;

import mobi.zennora.toolboxlibrary.LoginType;

public interface AccountCallback {
    void onAccountChanged(LoginType loginType);

    void onAccountStateChanged(LoginType loginType, boolean state);
}
