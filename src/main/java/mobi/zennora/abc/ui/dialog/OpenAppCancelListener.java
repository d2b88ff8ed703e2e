/*
 * Cancel handler for OpenAppDialog that only closes the dialog and opens nothing.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class OpenAppCancelListener implements View.OnClickListener {
	OpenAppCancelListener(OpenAppDialog dialog2) {
		dialog = dialog2;
	}

	final OpenAppDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
