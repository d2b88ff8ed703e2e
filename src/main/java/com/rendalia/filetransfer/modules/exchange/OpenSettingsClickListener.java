/*
 * Dialog button handler for the receive screen that deals with the mobile data setting, choosing a
 * path by platform version, and then dismisses the dialog.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

class OpenSettingsClickListener implements android.content.DialogInterface.OnClickListener {
    final FileReceiveActivity activity;

    OpenSettingsClickListener(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Below API 21 the activity helper is called directly and the openedMobileData flag is
        // set; from API 21 on, the general system Settings screen is opened instead.
        if (Build.VERSION.SDK_INT < 21) {
            FileReceiveActivity.setMobileDataEnabled(activity.getApplicationContext(), false);
            activity.openedMobileData = true;
        } else {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        }
        dialog.dismiss();
    }
}
