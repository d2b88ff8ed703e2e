/*
 * Android service on the receiving side that owns a ServerController for incoming tunnels and a
 * FetchManager that downloads accepted files into the app file directory. Incoming file transfer
 * requests are remembered with their tunnel and rebroadcast locally as action_file_request, so the
 * UI can answer through sendMessage. Starting a download first stops the server and any earlier
 * fetch. Destroying the service stops both, disables the hotspot and can turn Wi-Fi back on.
 */
package com.rendalia.filetransfer.core.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.rendalia.filetransfer.core.common.MessageListener;
import com.rendalia.filetransfer.core.common.MessageTunnel;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.core.server.FetchManager;
import com.rendalia.filetransfer.core.server.ServerController;
import com.rendalia.filetransfer.core.wifi.HotspotManager;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.Logger;

import java.util.List;

public class FileReceiverService extends Service implements MessageListener {
    ServerController receiver;
    FetchManager transferTask;
    private Handler mainHandler;
    private MessageTunnel connection;
    /**
     * When true, onDestroy re-enables Wi-Fi; set through setOpenWifiOnClose.
     */
    private boolean openWifiOnClose = false;

    @Override
    public @Nullable
    IBinder onBind(Intent intent) {
        return new FileReceiverBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onMessage(MessageTunnel connection, Message message) {
        if (message == null) {
            return;
        }

        // type 2 is a file transfer request
        if (message.type == 2) {
            // The tunnel of the latest request is kept so replies sent through sendMessage reach
            // that sender; a newer request replaces it.
            this.connection = connection;
            // A message of type 2 must be a FileTransferRequestMessage, otherwise the cast throws
            // ClassCastException.
            FileTransferRequestMessage msg = (FileTransferRequestMessage) message;
            Intent intent = new Intent("action_file_request");
            intent.putExtra("data", msg);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    public void sendMessage(Message message) {
        // Replies are dropped silently when no request has arrived yet or the tunnel is closed.
        if (connection != null && !connection.isClosed()) {
            connection.send(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("service", "FileReceiverService onDestroy");
        // receiver is created in onCreate, so it is set whenever onDestroy runs.
        receiver.stop();

        if (transferTask != null) {
            transferTask.stop();
        }
        HotspotManager.getInstance(getApplicationContext()).disableHotspot();

        if (openWifiOnClose) {
            Logger.debug("open wifi when close");
            WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            manager.setWifiEnabled(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(getMainLooper());

        receiver = new ServerController(getApplicationContext());
        // Messages arriving on the server's tunnels come back through onMessage.
        receiver.setCallback(this);
    }

    public void setOpenWifiOnClose(boolean openWifiOnClose) {
        this.openWifiOnClose = openWifiOnClose;
    }

    public void saveLocalDevice() {
        HotspotManager.getInstance(getApplicationContext()).enableHotspot(ProfileImage.getInstance().summary);
    }

    public void stopReceiver() {
        receiver.start();
    }

    public void startReceiveFile(String address, int port, List<FileEntity> files) {
        Logger.debug("startReceiveFile:" + address + " " + port);
        // The server stops before the fetch begins, and any earlier fetch is stopped, so only one
        // FetchManager is kept at a time.
        receiver.stopServer();

        if (transferTask != null) {
            transferTask.stop();
        }

        transferTask = new FetchManager(this.getApplicationContext(), address, port, AppFileUtils.getFileDir().getAbsolutePath(), files);
        transferTask.start();
    }

    public long getReceivedBytes() {
        // Returns 0 before any download has started.
        return transferTask != null ? transferTask.getBytesReceived() : 0;
    }
}
