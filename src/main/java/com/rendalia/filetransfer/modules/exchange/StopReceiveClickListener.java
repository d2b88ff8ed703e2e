/*
 * Stops receiving: if the service is still bound it is told whether to reopen Wi-Fi on close, from
 * the activity's wifiDisabled flag, then the receiver service is stopped and the activity
 * finishes.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.Intent;
import android.view.View;

import com.rendalia.filetransfer.core.service.FileReceiverService;

class StopReceiveClickListener implements View.OnClickListener {
    final FileReceiveActivity activity;

    StopReceiveClickListener(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.receiverService != null) {
            activity.receiverService.setOpenWifiOnClose(activity.wifiDisabled);
        }
        Intent intent = new Intent(activity, FileReceiverService.class);
        activity.stopService(intent);
        activity.finish();
    }
}
