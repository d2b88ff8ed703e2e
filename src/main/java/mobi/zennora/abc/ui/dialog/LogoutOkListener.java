/*
 * OK handler for LogoutDialog that signs out of the provider the current task reports, then clears
 * the stored login, forces a relogin and dismisses.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

import mobi.zennora.toolboxlibrary.LoginType;

class LogoutOkListener implements View.OnClickListener {
	final LogoutDialog dialog;

	LogoutOkListener(LogoutDialog logoutDialog) {
		this.dialog = logoutDialog;
	}

	@Override
	public void onClick(View v) {
		LoginType type = dialog.connectionManager.getCurrentTask().getLoginType();

		if (type == LoginType.FACEBOOK) {
			dialog.facebookLogin.signOut();

		} else if (type == LoginType.GOOGLE_PLUS) {
			dialog.googlePlusLogin.signOut();
		}
		// Runs for every login type, so other types are cleared without a provider sign-out.
		dialog.connectionManager.clearLogin();
		dialog.connectionManager.setForceRelogin(true);
		dialog.dismiss();

	}
}
