/*
 * Positive button of TipsDialog: logs a click event, closes the dialog, then starts the system
 * location-source settings screen from the dialog's context.
 */
package mobi.zennora.abc.ui.dialog;

import android.content.Intent;
import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class LocationSettingsListener implements View.OnClickListener {

    final TipsDialog dialog;

    LocationSettingsListener(TipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ToolBoxAnalytics.sendUiEvent("ClickStartLocation", null, null);
        this.dialog.cancel();
        Intent intent1 = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.dialog.getContext().startActivity(intent1);
    }
}
