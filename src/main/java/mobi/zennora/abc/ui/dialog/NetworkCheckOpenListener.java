/*
 * Open handler for NetworkCheckDialog: closes the dialog, then asks it to switch mobile data on.
 */
package mobi.zennora.abc.ui.dialog;

import android.view.View;

class NetworkCheckOpenListener implements View.OnClickListener {
	NetworkCheckOpenListener(NetworkCheckDialog dialog2) {
		dialog = dialog2;
	}

	final NetworkCheckDialog dialog;

	@Override
	public void onClick(View v) {
		dialog.cancel();
		dialog.enableWifi();
	}
}
