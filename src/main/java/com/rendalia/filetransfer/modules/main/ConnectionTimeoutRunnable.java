/*
 * Gives up on a pending connection when run: it closes the connecting dialog, disconnects the
 * service, shows a failure toast and records a failure stat event.
 */
package com.rendalia.filetransfer.modules.main;

import android.widget.Toast;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.utils.Logger;

/**
 * 等待对方确认逻辑任务
 */
class ConnectionTimeoutRunnable implements Runnable {
    final FileTransferMainActivity activity;

    ConnectionTimeoutRunnable(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug("mConnectionStatusCheckRunnable RUN");
        if (activity.connectingDialog != null) {
            // Any exception from dismiss is swallowed so the disconnect, toast and tracking below
            // still run.
            try {
                activity.connectingDialog.dismiss();
            } catch (Exception e) {
            }
        }
        if (activity.service != null) {
            activity.service.disconnect();
        }
        Toast.makeText(activity, ResourceIds.ft_connection_failed, Toast.LENGTH_SHORT).show();
        StatEvents.track("FTTransferConnectionFail", null, null);
    }
}
