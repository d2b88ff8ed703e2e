/*
 * Account listener that LogoutDialog registers only while it is started: on login it asks the
 * dialog's CoinManager to refresh, and it ignores messages and logouts.
 */
package mobi.zennora.abc.ui.dialog;

import mobi.zennora.abc.bll.helper.account.AccountActionListener;
import mobi.zennora.toolboxlibrary.LoginType;

class LogoutLoginStateListener implements AccountActionListener {
	final LogoutDialog logoutDialog;

	LogoutLoginStateListener(LogoutDialog logoutDialog) {
		this.logoutDialog = logoutDialog;
	}

	@Override
	public void onLogin(LoginType type) {
		logoutDialog.connectionManager.refresh();
	}

	@Override
	public void showMessage(String msg) {
	}

	@Override
	public void onLogout(LoginType loginType) {
	}

}
