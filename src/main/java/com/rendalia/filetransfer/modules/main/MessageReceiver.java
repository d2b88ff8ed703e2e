/*
 * Handles two local broadcasts for the main activity. A received message of type 1 hands the
 * selected items, the message and their summed size to the send activity and closes this one; a
 * connection failure closes the dialog, disconnects the service and shows a toast.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.exchange.DataTransitSendActivity;
import com.rendalia.filetransfer.utils.Logger;

class MessageReceiver extends BroadcastReceiver {
    final FileTransferMainActivity activity;

    MessageReceiver(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_message_received".equals(intent.getAction())) {
            // The message extra must be present for this action, since its type field is read
            // directly.
            Message message = (Message) intent.getSerializableExtra("message");
            if (message.type == 1) {
                // Example: selected sizes 100 and 250 give a total extra of 350.
                long total = 0;
                for (TransferItem obj : activity.selectedObjects) {
                    total += obj.getSize();
                }
                Logger.debug("DismissTest", "onReceive mConnectionStatusCheckRunnable");
                Intent sender = new Intent(activity, DataTransitSendActivity.class);
                sender.putExtra("data", activity.selectedObjects);
                sender.putExtra("profile", message);
                sender.putExtra("total", total);
                activity.startActivity(sender);
                // Finishing right after startActivity removes this screen from the back stack once
                // the transfer screen opens.
                activity.finish();
            }
        } else if ("action_connection_failed".equals(intent.getAction())) {
            Logger.debug("DismissTest", "ACTION_CONNECTION_FAILED mConnectionStatusCheckRunnable");
            // Exceptions from dismiss, including a null dialog, are swallowed so the disconnect
            // and toast still happen.
            try {
                activity.connectingDialog.dismiss();
            } catch (Exception e) {}
            if (activity.service != null) {
                activity.service.disconnect();
            }
            Toast.makeText(activity, ResourceIds.ft_connection_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
