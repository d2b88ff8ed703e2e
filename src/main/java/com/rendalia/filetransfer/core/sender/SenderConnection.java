/*
 * Wraps one accepted client socket. The constructor sets low-latency socket options, and start
 * launches a ResourceSenderThread that does all the reading and writing. close marks the
 * connection closed and closes the socket at most once. The worker fills bytesSent and
 * sentFileIds. isClosed and close are synchronized so the worker loop and FileServer.stop see the
 * same flag.
 */
package com.rendalia.filetransfer.core.sender;

import android.content.Context;

import com.rendalia.filetransfer.utils.Logger;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

public class SenderConnection {

    private boolean closed;

    volatile long bytesSent;

    Context context;

    ArrayList<String> sentFileIds;

    Socket socket;

    private ResourceSenderThread worker;

    public SenderConnection(Context context, Socket socket) {
        this.context = context;
        this.socket = socket;
        this.sentFileIds = new ArrayList<>();
        try {
            this.socket.setTcpNoDelay(true);
            // These preferences rank bandwidth highest, then latency, with connection time lowest.
            // Traffic class 0x1c sets the IP type-of-service bits for low delay, high throughput
            // and high reliability.
            this.socket.setPerformancePreferences(1, 2, 0);
            this.socket.setTrafficClass(0x1c);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        worker = new ResourceSenderThread(this);
        worker.start();
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void close() {
        if (!closed) {
            closed = true;
            try {
                if (this.socket != null) {
                    Logger.debug("try to shutdown the socket!!");
                    this.socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
