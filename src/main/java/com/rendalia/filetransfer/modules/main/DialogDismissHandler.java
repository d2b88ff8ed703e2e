/*
 * Links the loading dialog's events to the main activity: cancelling the dialog disconnects the
 * service, and any dismissal removes the pending timeout task from the handler so it cannot fire
 * after the dialog is gone.
 */
package com.rendalia.filetransfer.modules.main;

import com.rendalia.filetransfer.utils.Logger;

class DialogDismissHandler implements DialogDismissListener {
    final FileTransferMainActivity activity;

    DialogDismissHandler(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Logger.debug("DismissTest", "onCancel");
        if (activity.service != null) {
            activity.service.disconnect();
        }
    }

    @Override
    public void onDismiss() {
        if (activity.handler != null && activity.timeoutTask != null) {
            Logger.debug("DismissTest", "removeCallbacks mConnectionStatusCheckRunnable");
            activity.handler.removeCallbacks(activity.timeoutTask);
        }
    }
}
