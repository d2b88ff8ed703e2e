/*
 * Once the message tunnel connects, records a success stat, builds a file transfer request
 * describing every selected item and sends it through the service. Each item is also stored in the
 * shared ConnectionRegistry under the id of the entity built from it.
 */
package com.rendalia.filetransfer.modules.main;

import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.sender.ConnectCallback;
import com.rendalia.filetransfer.core.sender.ConnectionRegistry;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.utils.Logger;

import java.util.ArrayList;
import java.util.List;

class TunnelOpenListener implements ConnectCallback {

    final FileTransferMainActivity activity;

    TunnelOpenListener(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
        Logger.debug("DismissTest", "onMessageTunnelOpen mConnectionStatusCheckRunnable");
        StatEvents.track("FTTransferConnectionSuccess", null, null);
        List<FileEntity> entities = new ArrayList<>();
        for (TransferItem obj : activity.selectedObjects) {
            FileEntity entity = FileEntity.fromFileTransportableObject(obj);
            // Registration happens before the request is sent, so every id in the message is
            // already in the registry.
            ConnectionRegistry.getInstance().putConnection(entity.id, obj);
            entities.add(entity);
        }

        ProfileMessage profile = ProfileMessage.fromUserDefault();
        // The request carries the entity list, the port of the service's sender, and the name and
        // portrait of the default profile.
        FileTransferRequestMessage m = new FileTransferRequestMessage(entities,
                activity.service.getSender().getPort(), profile.name, profile.portrait);
        activity.service.sendMessage(m);
    }
}
