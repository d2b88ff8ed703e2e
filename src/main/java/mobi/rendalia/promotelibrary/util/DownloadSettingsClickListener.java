/*
 * Dialog button handler that opens the download provider's settings screen with the context
 * captured at construction; the button index is ignored.
 */
package mobi.rendalia.promotelibrary.util;

import android.content.Context;
import android.content.DialogInterface;

final class DownloadSettingsClickListener implements DialogInterface.OnClickListener {
    final Context context;

    DownloadSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManagerHelper.openDownloadManagerSettings(this.context);
    }
}
