/*
 * Client side of one fetch session. It connects over TCP to owner.taskName:owner.port and requests
 * a thumbnail for every file in list order, then the content of every file, then sends a terminate
 * request and closes the socket. Each request is a length-prefixed JSON ResourceRequest. Each
 * reply is a length-prefixed JSON ResourceResponse followed by the raw bytes it announces, which
 * receiveFile copies to disk. Progress goes out as local broadcasts. At the end, the sum of
 * requested file sizes is compared with owner.bytesReceived to broadcast either finished or
 * interrupted.
 */
package com.rendalia.filetransfer.core.server;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.file.ResourceRequest;
import com.rendalia.filetransfer.core.common.protocol.file.ResourceResponse;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.Logger;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;

class FetchThread extends Thread {
    final FetchManager owner;

    FetchThread(FetchManager operator) {
        super();
        owner = operator;
    }

    DataOutputStream output;
    DataInputStream input;
    Socket socket;

    /**
     * Called by FetchManager.stop from another thread. Closing the socket makes a blocked read in
     * run throw, so the fetch ends through the IOException path; the size check then reports
     * interrupted unless every content byte had already arrived.
     */
    public void closeSocket() {
        try {
            if (socket != null && !socket.isClosed()) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Counts every payload byte, thumbnails included, and is used only for speed logging.
     * owner.bytesReceived counts file content alone.
     */
    private long bytesRead;

    private long lastBytesRead;
    private long lastSpeedTime;

    /**
     * Logs throughput about once a second. Example: 2097152 bytes over 1600 ms gives 2097152 /
     * 1600 / 1024 * 1000 = 1280 kB/s.
     */
    private void reportSpeed() {
        // The first call only records the baseline, so nothing is logged until more than 1000 ms
        // later.
        if (lastSpeedTime == 0) {
            lastSpeedTime = System.currentTimeMillis();
            lastBytesRead = bytesRead;
        }

        long tick = System.currentTimeMillis();
        if (tick - lastSpeedTime > 1000) {
            long elapsedTime = tick - lastSpeedTime;
            Logger.debug("speed:" + (bytesRead - lastBytesRead) * 1f / elapsedTime / 1024 * 1000 + "kB/s");
            lastSpeedTime = tick;
            lastBytesRead = bytesRead;
        }
    }

    /**
     * Frame format: a 4-byte big-endian length from writeInt, then the bytes in the platform
     * default charset. Replies are read in the same shape. The length counts bytes, not
     * characters, so multi-byte text still frames correctly.
     */
    private void writeString(String json) throws IOException {
        byte[] bytes = json.getBytes();
        output.writeInt(bytes.length);
        output.write(bytes);
        output.flush();
    }

    /**
     * Resolves a path from the server's reply against owner.address. Callers pass the result
     * through isInsideBase before writing.
     */
    private File localFile(FileEntity file) {
        return new File(owner.address, file.path);
    }

    private boolean isInsideBase(File file) throws IOException {
        String base = new File(owner.address, "").getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    private boolean verifyFile(File file, long expectedLength) {
        return true;
    }

    /**
     * Copies exactly length bytes from the shared input stream into path, creating missing parent
     * directories and overwriting any existing file. The count must be exact, because the next
     * frame starts right after these bytes on the same stream. Only calls with first set to true
     * add to owner.bytesReceived; thumbnails pass false.
     */
    private boolean receiveFile(String path, long length, long exceptLength, boolean first)
            throws IOException {
        Logger.debug("receiveFile" + path);
        DataInputStream dataInputStream = input;
        File saveFileName = new File(path);
        if (!saveFileName.getParentFile().exists()) {
            saveFileName.getParentFile().mkdirs();
        }

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(saveFileName));
            byte[] bytes = new byte[1024 * 8];
            // 将文件流写入文件
            long remain = length;
            // Example with the 8192-byte buffer: a length of 20000 reads two full chunks (16384
            // bytes), then a final 3616 bytes in the else branch. A length of 0 skips the loop and
            // leaves an empty file.
            while (remain > 0) {
                if (remain > bytes.length) {
                    dataInputStream.readFully(bytes);
                    bos.write(bytes);
                    remain -= bytes.length;
                    bytesRead += bytes.length;

                    if (first) {
                        owner.bytesReceived += bytes.length;
                    }
                } else {
                    // The int cast stays in range because this branch runs only when remain is at
                    // most 8192.
                    dataInputStream.readFully(bytes, 0, (int) remain);
                    bos.write(bytes, 0, (int) remain);
                    bytesRead += remain;
                    if (first) {
                        owner.bytesReceived += remain;
                    }
                    remain = 0;
                }

                reportSpeed();
            }
            bos.flush();
        } finally {
            if (bos != null) {
                bos.close();
            }
        }
        return verifyFile(saveFileName, exceptLength);
    }

    private void connect() throws IOException {
        Logger.debug("try to connect file server :" + owner.taskName + " " + owner.port);
        socket = new Socket(owner.taskName, owner.port);
        // Disabling Nagle sends small request frames at once. setPerformancePreferences(1, 2, 0)
        // ranks latency first, connection time second and bandwidth last. Both it and
        // setTrafficClass are hints the platform may ignore.
        socket.setTcpNoDelay(true);
        Logger.debug("connect ok.");
        socket.setTrafficClass(0x1C);
        socket.setPerformancePreferences(1, 2, 0);
        // 配置输入输出流
        input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        output = new DataOutputStream(socket.getOutputStream());
    }

    private void sendRequest(ResourceRequest request) throws IOException {
        String json = new Gson().toJson(request);
        writeString(json);
    }

    /**
     * Saves the thumbnail to AppFileUtils.getTempFile(resourceId). On success it sends a bare
     * action_thumbnail broadcast, which carries no id, so listeners must look up which file
     * changed.
     */
    private void fetchThumbnail(FileEntity file) throws IOException {
        ResourceRequest request = ResourceRequest.newResourceRequest(file.id, "action_get_thumbnail");
        Logger.debug("requestThumbnail " + file.fileName + " " + file.id);
        sendRequest(request);
        Logger.debug("try to receive thumbnail");
        if (receiveResponse(request.resourceId)) {
            Logger.debug("receive thumbnail success.");
            Intent intent = new Intent("action_thumbnail");
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
        }
    }

    private void fetchFile(FileEntity file) throws IOException {
        ResourceRequest request = ResourceRequest.newResourceRequest(file.id, "action_get_resource");
        Logger.debug("requestFile" + file.fileName + " " + file.id);
        sendRequest(request);
        if (receiveResponse(request.resourceId)) {
            Logger.debug("receive file success.");
            Intent intent = new Intent("action_file_fetched");
            // ids only grows, so a file id requested twice appears twice in the list.
            owner.ids.add(file.id);
            // A copy of the growing list is sent each time, so the broadcast carries every id
            // fetched so far.
            intent.putExtra("ids", new ArrayList<>(owner.ids));
            intent.putExtra("current_id", file.id);
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
        }
    }

    /**
     * Reads one reply frame and dispatches on the reply's requestAction, not on the request just
     * sent. A length outside 1 to 1048576 bytes is logged, no body is read, and the result is
     * false.
     */
    private boolean receiveResponse(String resourceId) throws IOException {
        Logger.debug("try to recv:" + resourceId + socket.isInputShutdown());

        InputStream inputStream = socket.getInputStream();
        byte[] bytes = new byte[4096];
        int len = 0;
        Logger.debug("read");
        while ((len = inputStream.read(bytes, 0, len)) > 0) {
            Logger.debug("read len:" + len);
        }


        int length = input.readInt();
        Logger.debug("recv length:" + length);
        boolean ok = false;
        // The 1 MiB cap bounds the header allocation. Zero and negative lengths go to the else
        // branch.
        if (length > 0 && length <= 1024 * 1024) {
            byte[] receivedBytesArray = new byte[length];
            input.readFully(receivedBytesArray);
            String response = new String(receivedBytesArray);
            Logger.debug("response:" + response);
            ResourceResponse commandEntity = new Gson().fromJson(response, ResourceResponse.class);
            // A thumbnail reply carries one payload of commandEntity.length bytes. A resource
            // reply carries one payload per fileEntities entry, back to back, each sized by that
            // entry's size.
            if (commandEntity.requestAction.equals("action_get_thumbnail")) {
                ok = receiveFile(AppFileUtils.getTempFile(resourceId).getAbsolutePath(), commandEntity.length, 0, false);
            } else if (commandEntity.requestAction.equals("action_get_resource")) {
                ok = true;
                for (FileEntity file : commandEntity.fileEntities) {
                    File target = localFile(file);
                    // Throws rather than skipping, because this entry's payload would stay unread
                    // in the stream. The IOException ends both loops in run, and the transfer is
                    // then reported as interrupted.
                    if (!isInsideBase(target)) {
                        throw new IOException("invalid file path: " + file.path);
                    }
                    // Stops at the first file whose receiveFile returns false, leaving ok false.
                    if (!(ok = receiveFile(target.getAbsolutePath(), file.size, 0, true))) {
                        break;
                    }
                }

            }
        } else {
            Logger.debug("length is " + length);
        }

        return ok;
    }

    /**
     * Sends a request with a null resource id to end the session; no reply is read.
     */
    void sendTerminate() throws IOException {
        ResourceRequest request = ResourceRequest.newResourceRequest(null, "action_terminate");
        sendRequest(request);
    }

    @Override
    public void run() {
        Logger.debug("[FileFetcherManager][START]");
        try {
            // 连接到服务器
            connect();
            Logger.debug("[FileFetcherManager] connect ok");
            // All thumbnails are requested before any content, so previews can arrive before the
            // large transfers start.
            for (FileEntity entity : owner.files) {
                fetchThumbnail(entity);
            }

            for (FileEntity entity : owner.files) {
                fetchFile(entity);
            }

            sendTerminate();
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                Logger.error(e);
            }
        }

        // Runs after the socket is closed, on both success and failure. Received bytes are counted
        // from the sizes in the server's replies but compared with the sizes in the request list.
        // Example: requested sizes 100 and 200 with 300 bytes received broadcasts
        // action_transfer_finished, while 250 bytes broadcasts action_transfer_interrupted.
        long filesXizeTotal = 0;
        for (FileEntity object : owner.files) {
            filesXizeTotal += object.size;
        }

        if (filesXizeTotal != owner.bytesReceived) {
            Intent intent = new Intent("action_transfer_interrupted");
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
        } else {
            Intent intent = new Intent("action_transfer_finished");
            LocalBroadcastManager.getInstance(owner.context).sendBroadcast(intent);
        }
        Logger.debug("[FileFetcherManager][END]");
    }
}
