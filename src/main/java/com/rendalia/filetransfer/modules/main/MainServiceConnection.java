/*
 * Tracks the main activity's binding to the transfer service: on connect it stores the bound
 * service and starts the activity's connection wait, and on disconnect it clears both the flag and
 * the reference.
 */
package com.rendalia.filetransfer.modules.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rendalia.filetransfer.core.service.FileTransferBinder;

class MainServiceConnection implements ServiceConnection {
    final FileTransferMainActivity activity;

    MainServiceConnection(FileTransferMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        activity.bound = true;
        // The binder must be a FileTransferBinder; the service is stored first so it is already
        // set when beginConnectionWait runs.
        activity.service = ((FileTransferBinder) binder).getService();
        activity.beginConnectionWait();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.bound = false;
        activity.service = null;
    }
}
