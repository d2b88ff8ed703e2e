/*
 * Holds the settings for one fetch from a remote file server and runs a FetchThread that reads
 * them. The settings are the host (kept as taskName), the port, the local base directory (address)
 * and the requested files. The thread adds to bytesReceived and ids as content arrives.
 * bytesReceived is volatile, so getBytesReceived can be polled from another thread.
 */
package com.rendalia.filetransfer.core.server;

import android.content.Context;

import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class FetchManager {
    Context context;
    List<FileEntity> files;
    String taskName;
    int port;

    String address;

    public FetchManager(Context context, String host, int port, String address, List<FileEntity> files) {
        this.context = context;
        this.files = files;
        this.taskName = host;
        this.port = port;
        this.address=address;
        ids = new ArrayList<>();
    }

    ArrayList<String> ids;

    public void start() {

        worker = new FetchThread(this);
        worker.start();
    }

    public void stop() {
        // Closing the socket makes the thread's blocking reads fail. Calling stop before start
        // throws NullPointerException, because worker is still null.
        worker.closeSocket();
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    private FetchThread worker;

    volatile long bytesReceived;

}
