/*
 * Keeps the send activity's service reference and bound flag in step with the binding: both are
 * set when the service connects and cleared when it disconnects, so a null service means none is
 * bound.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rendalia.filetransfer.core.service.FileTransferBinder;

class SendServiceConnection implements ServiceConnection {
    final FileSendActivity activity;

    SendServiceConnection(FileSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.bound = true;
        activity.service = ((FileTransferBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.bound = false;
        activity.service = null;
    }
}
