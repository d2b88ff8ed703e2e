/*
 * Stores the transfer service from its binder on the send activity and sets the bound flag; on
 * disconnect only the flag is cleared, so the service reference stays set.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rendalia.filetransfer.core.service.FileTransferBinder;

class SendServiceConnection implements ServiceConnection {
    final DataTransitSendActivity activity;

    SendServiceConnection(DataTransitSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className,
                                   IBinder service) {
        // The cast expects the bound service to return a FileTransferBinder.
        final FileTransferBinder binder = (FileTransferBinder) service;
        activity.service = binder.getService();
        activity.bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        activity.bound = false;
    }
}
