/*
 * Open handler for OpenAppDialog: closes the dialog, then starts the main activity through it.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class OpenAppOpenListener implements View.OnClickListener {
	OpenAppOpenListener(OpenAppDialog dialog2) {
		dialog = dialog2;
	}

	final OpenAppDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
		dialog.openApp();
	}
}
