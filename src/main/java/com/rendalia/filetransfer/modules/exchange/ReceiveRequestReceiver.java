/*
 * Broadcast receiver for the receive screen that reacts only to the file request action. It stores
 * the incoming request message on the activity, then builds the sender's name, decoded icon and a
 * summary of file count and total size. The summary is posted to the sender view at once, and the
 * request itself is shown after a two second delay on the same view.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.WifiUtils;

class ReceiveRequestReceiver extends BroadcastReceiver {
    final FileReceiveActivity activity;

    ReceiveRequestReceiver(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("action:" + intent.getAction());
        if ("action_file_request".equals(intent.getAction())) {
            final FileTransferRequestMessage message = (FileTransferRequestMessage) intent.getSerializableExtra("data");
            // A missing data extra is logged and ignored, leaving any earlier request on the
            // activity in place.
            if (message == null) {
                Logger.debug("message is null");
            } else {
                activity.requestMessage = message;
                String name = message.name;
                Bitmap image = WifiUtils.decodeIcon(message.portrait);
                long size = 0;

                // Sums the sizes of all entities for the summary, e.g. entities of 100, 200 and
                // 300 bytes give 600.
                for (FileEntity e : message.fileEntityList) {
                    size += e.size;
                }
                String text = String.format(activity.getString(ResourceIds.ft_file_income_info), message.fileEntityList.size(), WifiUtils.formatSize(size));
                if (message.fileEntityList != null) {
                    activity.senderView.post(new ReceiverInfoUpdater(this, name, image, text));
                    activity.senderView.postDelayed(new ShowRequestRunnable(this, message), 2000);
                }
            }
        }
    }
}
