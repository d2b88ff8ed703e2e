/*
 * Broadcast receiver for the send screen that handles three actions. On a sent confirmation it
 * adds the ids to the fetched set, rebuilds the per-type transferred counts, refreshes the list
 * and loads the image for the current id. On finish it marks the transfer done and reports stats,
 * and on interruption it shows a dialog and tracks a failure event.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.utils.Logger;

import java.util.ArrayList;

class SendStatusReceiver extends BroadcastReceiver {
    final DataTransitSendActivity activity;

    SendStatusReceiver(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // handle confirmation.
        if ("action_file_sent".equals(intent.getAction())) {
            ArrayList<String> ids = intent.getStringArrayListExtra("ids");
            activity.fetchedIds.addAll(ids);
            // Counts are rebuilt from scratch over the files whose titles appear in this
            // broadcast's id list, e.g. two images and one video give image 2 and video 1.
            activity.transferredCounts.clear();

            for (TransferItem item : activity.files) {
                if (ids.contains(item.title)) {
                    Logger.debug("file ok type:" + item.getIconRes());
                    int count = 0;
                    // A type seen for the first time in this pass starts at 0.
                    if (activity.transferredCounts.containsKey(item.getIconRes())) {
                        count = activity.transferredCounts.get(item.getIconRes());
                    }
                    activity.transferredCounts.put(item.getIconRes(), count + 1);
                }
            }

            activity.adapter.notifyDataSetChanged();
            String currentId = intent.getStringExtra("current_id");
            activity.loadImageInBackground(currentId);
        } else if ("action_transfer_finished".equals(intent.getAction())) {
            activity.cancelButton.setText(ResourceIds.ft_done);
            activity.finished = true;
            Logger.debug("done received.");
            activity.reportTransferStats();
        } else if ("action_transfer_interrupted".equals(intent.getAction())) {
            TransferInterruptedDialog dialog = new TransferInterruptedDialog();
            dialog.show(activity.getSupportFragmentManager(), TransferInterruptedDialog.class.getName());
            StatEvents.track("FTTransferFailed", null, null);
        }
    }

}
