package mobi.zennora.abc.ui.dialog;

import android.view.View;

/**
 * Cancels the share dialog first, then starts the share, so sharing runs after the dialog is
 * closed.
 */
class DialogCancelAndRunListener implements View.OnClickListener {

	DialogCancelAndRunListener(ShareDialog d) {
		dialog = d;
	}

	final ShareDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
		dialog.addToBlacklist();
	}
}
