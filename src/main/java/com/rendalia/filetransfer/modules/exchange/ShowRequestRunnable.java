/*
 * Runnable that holds one request message and, when run, passes it to
 * FileReceiveActivity.openDataTransit, which opens the receive screen and closes the waiting
 * screen.
 */
package com.rendalia.filetransfer.modules.exchange;

import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;

class ShowRequestRunnable implements Runnable {
    final ReceiveRequestReceiver owner;
    final FileTransferRequestMessage message;

    ShowRequestRunnable(ReceiveRequestReceiver owner, FileTransferRequestMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.openDataTransit(message);
    }
}
