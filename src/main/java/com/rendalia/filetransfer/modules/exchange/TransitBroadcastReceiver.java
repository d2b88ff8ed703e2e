/*
 * Local broadcast receiver for the receive screen. A fetched broadcast adds its ids to
 * openableIds, recounts finishedByType, refreshes the list and loads a thumbnail; a thumbnail
 * broadcast only refreshes the list. A finished broadcast schedules finishTransfer after 2 s, and
 * an interrupted broadcast shows TransferInterruptedDialog. Every branch reads or changes state on
 * the activity.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;

import java.util.ArrayList;

class TransitBroadcastReceiver extends BroadcastReceiver {
    final DataTransitReceiveActivity activity;

    TransitBroadcastReceiver(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_file_fetched".equals(intent.getAction())) {
            // The "ids" extra is required, because addAll on the next line dereferences it.
            ArrayList<String> ids = intent.getStringArrayListExtra("ids");
            activity.openableIds.addAll(ids);
            // The map is cleared and then recounted only from this broadcast's ids, not from the
            // whole of openableIds. Example: ids a and b, both of type 2, give {2:2}.
            activity.finishedByType.clear();
            for (FileEntity entity : activity.requestMessage.fileEntityList) {
                if (ids.contains(entity.id)){
                    int count = 0;
                    if(activity.finishedByType.containsKey(entity.type)) {
                        count = activity.finishedByType.get(entity.type);
                    }
                    activity.finishedByType.put(entity.type, count + 1);
                }
            }
            activity.fileAdapter.notifyDataSetChanged();

            String id = intent.getStringExtra("current_id");
            activity.loadThumbnail(id);
        } else if ("action_thumbnail".equals(intent.getAction())) {
            activity.fileAdapter.notifyDataSetChanged();
        } else if ("action_transfer_finished".equals(intent.getAction())) {
            // Waits 2000 ms before finishTransfer runs on the activity's handler.
            activity.handler.postDelayed(new FinishDelayRunnable(this), 2000);
        } else if ("action_transfer_interrupted".equals(intent.getAction())) {
            try {
                // show can throw, for example after the activity has saved its state. The
                // exception is swallowed, so no dialog appears in that case.
                new TransferInterruptedDialog().show(activity.getSupportFragmentManager(), TransferInterruptedDialog.class.getName());
            } catch (Exception ignored) {
            }
        }
    }
}
