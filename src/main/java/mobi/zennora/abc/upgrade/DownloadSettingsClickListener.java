/*
 * Dialog click handler that opens the downloads provider settings through DownloadManagerSettings,
 * using the context it was built with, whichever button was pressed.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;
import android.content.DialogInterface;

final class DownloadSettingsClickListener implements
		DialogInterface.OnClickListener {
	final Context context;

	DownloadSettingsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		DownloadManagerSettings.openDownloadManagerSettings(context);
	}
}
