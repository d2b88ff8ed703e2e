/*
 * OK handler for ConfirmDeleteDialog: closes the dialog first, then deletes the blacklist entry
 * the dialog holds.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class ConfirmDeleteOkListener implements View.OnClickListener {
	ConfirmDeleteOkListener(ConfirmDeleteDialog d) {
		dialog = d;
	}

	final ConfirmDeleteDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
		dialog.deleteWifi();
	}
}
