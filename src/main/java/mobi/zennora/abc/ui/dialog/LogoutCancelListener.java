/*
 * Cancel handler for LogoutDialog: dismisses it and leaves login state untouched, unlike the OK
 * handler.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {

	final LogoutDialog dialog;

	LogoutCancelListener(LogoutDialog logoutDialog) {
		this.dialog = logoutDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
