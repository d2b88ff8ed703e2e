package mobi.zennora.abc.ui.dialog;

import android.view.View;

/**
 * The dialog's add button: closes the dialog, then adds its access point to the blacklist.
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
