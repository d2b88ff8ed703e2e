/*
 * Cancel handler for NetworkCheckDialog: closes the dialog and changes no network setting.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class NetworkCheckCancelListener implements View.OnClickListener {
	NetworkCheckCancelListener(NetworkCheckDialog dialog2) {
		dialog = dialog2;
	}

	final NetworkCheckDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
