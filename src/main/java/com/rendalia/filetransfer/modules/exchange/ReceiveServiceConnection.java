/*
 * Binds the receive activity to the file receiver service. On connect it stores the service and
 * sets the bound flag, then calls the activity's start and stop receiving methods in that order;
 * on disconnect it clears both the reference and the flag.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rendalia.filetransfer.core.service.FileReceiverBinder;
import com.rendalia.filetransfer.utils.Logger;

class ReceiveServiceConnection implements ServiceConnection {
    final FileReceiveActivity activity;

    ReceiveServiceConnection(FileReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder service) {
        final FileReceiverBinder binder = (FileReceiverBinder) service;
        activity.receiverService = binder.getService();
        activity.bound = true;
        Logger.debug("service bind success.");
        activity.startReceiving();
        activity.stopReceiving();
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        // Clearing the reference lets code such as the stop button skip the service once the
        // connection is gone.
        activity.receiverService = null;
        activity.bound = false;
        Logger.debug("service unbind success.");
    }
}
