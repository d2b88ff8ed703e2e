/*
 * Wraps one socket as a two-way message channel: send() serialises a message to JSON with Gson and
 * queues it, a MessageWriter thread drains the queue onto the socket, and a MessageReader thread
 * parses incoming frames and passes them to the listener. The queue, socket, listener and closed
 * flag are the state the three share. After construction, setListener and then start are called;
 * shutdown ends both threads.
 */
package com.rendalia.filetransfer.core.common;

import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.utils.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.ArrayBlockingQueue;

public class MessageTunnel {

    private MessageReader reader;
    private MessageWriter writer;
    ArrayBlockingQueue<String> outgoing;
    Socket socket;
    MessageListener listener;
    private boolean closed;

    public MessageTunnel(Socket socket) {

        this.socket = socket;

        try {
            // false leaves Nagle's algorithm on, so small writes may be coalesced before sending.
            socket.setTcpNoDelay(false);
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Holds up to 102400 strings; add() throws IllegalStateException once the writer falls
        // that far behind.
        outgoing = new ArrayBlockingQueue<String>(1024 * 100);
    }

    public void start() {

        writer = new MessageWriter(this);
        writer.start();
        reader = new MessageReader(this);
        reader.start();
    }

    public void send(Message message) {
        if (message != null) {
            String json = new Gson().toJson(message);
            outgoing.add(json);
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * The closed flag is read and set under the tunnel's lock so both threads see a shutdown.
     */
    public synchronized boolean isClosed() {
        return closed;
    }

    public synchronized void shutdown() {
        Logger.debug("[MessageTransportTunnel][SHUTDOWN]");
        if (closed) {
            return;
        }
        closed = true;
        // Interrupting wakes the writer from its poll; closing the socket makes the reader's
        // blocking read throw, which ends it.
        writer.interrupt();
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
