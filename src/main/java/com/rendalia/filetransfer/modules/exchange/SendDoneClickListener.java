/*
 * Handles the send screen's bottom button: once the transfer is finished it tracks a done event
 * and closes the activity, otherwise it calls the activity's cancel confirmation.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.view.View;

import com.rendalia.filetransfer.stat.StatEvents;

class SendDoneClickListener implements View.OnClickListener {
    final DataTransitSendActivity activity;

    SendDoneClickListener(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.finished) {
            StatEvents.track("FTTransferDoneButtonClicked", null, null);
            activity.finish();
        } else {
            activity.confirmCancel();
        }
    }
}
