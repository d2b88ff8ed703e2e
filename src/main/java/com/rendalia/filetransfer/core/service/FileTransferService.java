/*
 * Android service on the sending side that keeps at most one FileTransportClient at a time.
 * connect tears down any previous client, then creates and starts a new one with this service as
 * message callback and the caller's ConnectCallback as connection listener. It returns the result
 * of WifiScanner.showMessage for the MAC address. Every message from the tunnel is rebroadcast
 * locally as action_message_received.
 */
package com.rendalia.filetransfer.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.rendalia.filetransfer.core.common.MessageListener;
import com.rendalia.filetransfer.core.common.MessageTunnel;
import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.core.sender.ConnectCallback;
import com.rendalia.filetransfer.core.sender.FileTransportClient;
import com.rendalia.filetransfer.core.wifi.WifiScanner;
import com.rendalia.filetransfer.utils.Logger;

public class FileTransferService extends Service implements MessageListener {
    private FileTransportClient sender;

    @Override
    public @Nullable
    IBinder onBind(Intent intent) {
        return new FileTransferBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessage(MessageTunnel connection, Message message) {
        // message must not be null, since its sender is read for logging.
        Logger.debug("receive a message from:" + message.from);
        Intent intent = new Intent("action_message_received");
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    public boolean connect(String macAddress, ConnectCallback callback) {
        // Any previous client is stopped before the new one is created, so two clients never run
        // from this service.
        disconnect();

        sender = new FileTransportClient(getApplicationContext());
        sender.setCallback(this);
        sender.setListener(callback);
        sender.start();
        return WifiScanner.getInstance(getApplicationContext()).showMessage(macAddress);
    }

    public void disconnect() {
        Logger.debug("server", "FileTransferService disconnect");
        if (sender != null) {
            // The listener is cleared before stopping so the old caller's ConnectCallback cannot
            // fire for a replaced connection.
            sender.setListener((ConnectCallback) null);
            sender.stop();
        }
    }

    public void sendMessage(Message message) {
        // Requires a prior connect, since sender is null until then.
        sender.send(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sender != null) {
            sender.stop();
        }
        Logger.debug("service", "FileTransferService onDestroy");
    }

    public FileTransportClient getSender() {
        return sender;
    }
}
