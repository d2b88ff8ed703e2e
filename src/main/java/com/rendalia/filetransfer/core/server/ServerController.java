/*
 * Ties the file server to its UDP announcer. start runs both once, guarded by started. stop clears
 * running, which ends BroadcastThread's loop at its next check, then closes the server and the
 * current broadcast socket. BroadcastThread reads running and replaces socket directly through
 * package access.
 */
package com.rendalia.filetransfer.core.server;

import android.content.Context;

import com.rendalia.filetransfer.core.common.MessageListener;

import java.net.DatagramSocket;

public class ServerController {

    private boolean started = false;
    FileServer server;
    private Context context;

    public ServerController(Context context) {
        this.context = context;
        server = new FileServer();
    }


    public void start() {
        // Once stopped, a controller cannot start again, because started stays true and running
        // stays false.
        if (!started) {
            started = true;
            server.start();
            startBroadcast();
        }
    }

    public void setCallback(MessageListener callback) {
        server.setCallback(callback);
    }

    boolean running = true;

    public void stop() {
        running = false;
        server.closeServer();
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * Only sets FileServer's stopped flag; every socket stays open.
     */
    public void stopServer() {
        server.markStopped();
    }

    private void startBroadcast() {
        BroadcastThread broadcastThread = new BroadcastThread(this);
        broadcastThread.start();
    }

    DatagramSocket socket;
}
