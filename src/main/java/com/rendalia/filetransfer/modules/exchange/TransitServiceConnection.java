/*
 * Connection for DataTransitReceiveActivity. On connect it stores the service on the activity,
 * sets bound, sends the local profile and then calls startReceive; on disconnect it clears bound.
 */
package com.rendalia.filetransfer.modules.exchange;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.service.FileReceiverBinder;
import com.rendalia.filetransfer.utils.Logger;

class TransitServiceConnection implements ServiceConnection {
    final DataTransitReceiveActivity activity;

    TransitServiceConnection(DataTransitReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast works only for a binder from the same process. A remote binder would throw
        // ClassCastException.
        FileReceiverBinder binder = (FileReceiverBinder) service;
        activity.receiverService = binder.getService();
        activity.bound = true;
        // The profile is sent before startReceive is called.
        activity.receiverService.sendMessage(ProfileMessage.fromUserDefault());
        activity.startReceive();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.bound = false;
        Logger.debug("unbind:" + activity.bound);
    }
}
