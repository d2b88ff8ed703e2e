/*
 * Starts the sending side: start picks a random local port, runs a FileServer on it and launches a
 * ConnectThread. send passes a message on only when a transport exists and is open. setCallback
 * stores the listener and also applies it to a transport already present. stop clears running,
 * then closes the datagram socket and shuts down the file server and transport, skipping any that
 * are null. getPort reports the file server's port.
 */
package com.rendalia.filetransfer.core.sender;

import android.content.Context;

import com.rendalia.filetransfer.core.common.MessageListener;
import com.rendalia.filetransfer.core.common.MessageTunnel;
import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.utils.Logger;

import java.net.DatagramSocket;

public class FileTransportClient {

    ConnectCallback listener;

    String serverName;

    int port;

    private int localPort;

    private int retryCount;

    MessageTunnel transport;

    boolean running;

    public FileTransportClient(Context context) {
        this.localPort = 0;
        this.retryCount = 0;
        this.running = false;
        this.context = context;
    }

    private FileServer fileServer;

    MessageListener callback;

    DatagramSocket datagramSocket;

    Context context;

    private int randomPort() {
        // Yields a port from 10000 to 10999; for example, Math.random() returning 0.4567 gives
        // 10000 + 456 = 10456.
        return 10000 + (int)(1000 * Math.random());
    }

    public void start() {
        running = true;
        localPort = randomPort();
        fileServer = new FileServer(context, localPort);
        fileServer.start();
        new ConnectThread(this).start();
    }

    /**
     * Returns false instead of throwing when there is no open transport, so callers can tell
     * whether the message went out.
     */
    public boolean send(Message message) {
        boolean sent = false;
        if (this.transport != null && !transport.isClosed()) {
            this.transport.send(message);
            sent = true;
        }
        return sent;
    }

    public void setCallback(MessageListener callback) {
        this.callback = callback;
        if (this.transport != null) {
            this.transport.setListener(callback);
        }
    }

    public void setListener(ConnectCallback listener) {
        this.listener = listener;
    }

    public void stop() {
        running = false;
        Logger.debug("FileTransportClient shutdown");
        if (datagramSocket != null) {
            datagramSocket.close();
        }
        if (fileServer != null) {
            fileServer.stop();
        }
       if (transport != null) {
            transport.shutdown();
        }
    }

    public int getPort() {
        return localPort;
    }

    public FileServer getFileServer() {
        return fileServer;
    }

}
