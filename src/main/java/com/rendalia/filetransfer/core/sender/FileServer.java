/*
 * Owns the listening socket and the sender connections accepted on it. start hands the accept loop
 * to an AcceptThread, which sets serverSocket and adds to connections. stop clears running, closes
 * the socket to unblock accept, closes each connection and empties the list. getTotalBytesSent
 * sums bytesSent over the connections currently listed.
 */
package com.rendalia.filetransfer.core.sender;

import android.content.Context;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;

public class FileServer {

    public FileServer(Context context, int port) {
        this.context = context;
        this.port = port;
        connections = new ArrayList<>();
    }

    boolean running = true;

    Context context;

    int port;

    ServerSocket serverSocket;

    ArrayList<SenderConnection> connections;

    public void start() {
        new AcceptThread(this).start();
    }

    public void stop() {
        try {
            running = false;
            if (serverSocket != null) {
                serverSocket.close();
            }
            for (SenderConnection connection : connections) {
                connection.close();
            }
            connections.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public long getTotalBytesSent() {
        long result = 0;
        for (SenderConnection connection : connections) {
            result += connection.getBytesSent();
        }
        return result;
    }

}
