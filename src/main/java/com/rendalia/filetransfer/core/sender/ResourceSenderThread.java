/*
 * Serves one receiver over a SenderConnection's socket. It reads length-prefixed JSON requests in
 * a loop, answering a thumbnail request with a PNG and a resource request with a file list
 * followed by each file's raw bytes. Each answer begins with a ResourceResponse header, written as
 * a 4-byte length plus JSON text. The payload that follows has no framing of its own, so the
 * header's length or the entities' sizes are what split the stream. The loop ends on a zero-length
 * request, a terminate action, a closed connection or an error. It then broadcasts finished or
 * interrupted and closes the connection.
 */
package com.rendalia.filetransfer.core.sender;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.file.ResourceRequest;
import com.rendalia.filetransfer.core.common.protocol.file.ResourceResponse;
import com.rendalia.filetransfer.utils.AppFileUtils;
import com.rendalia.filetransfer.utils.Logger;
import com.rendalia.filetransfer.utils.imageloader.ImageTask;
import com.rendalia.filetransfer.utils.imageloader.ImageTaskFactory;
import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class ResourceSenderThread extends Thread {


    /**
     * Used by sendResponse; readRequest builds its own Gson for each request.
     */
    Gson gson = new Gson();

    DataInputStream input;

    DataOutputStream output;

    final SenderConnection connection;

    /**
     * Set only by a terminate request; it decides whether run broadcasts finished or interrupted.
     */
    boolean terminated;

    ResourceSenderThread(SenderConnection connection) {
        this.connection = connection;
    }

    // Reads a length-prefixed JSON request; a zero length means no more requests.
    ResourceRequest readRequest() throws IOException {
        ResourceRequest result = null;
        // The 100 KiB buffer is allocated on every call and matches the largest length accepted
        // below.
        byte[] buff = new byte[1024 * 100];
        int length = input.readInt();
        if (length == 0) {
            result = null;
        } else if (length <= 100 * 1024 && length >= 0) {
            input.readFully(buff, 0, length);
            // Decodes with the platform default charset, the same one json.getBytes uses in
            // sendResponse.
            String json = new String(buff, 0, length);
            ResourceRequest response = new Gson().fromJson(json, ResourceRequest.class);
            return response;
        } else {
            throw new IllegalStateException("message inputstream error.");
        }
        return result;
    }

    /**
     * Streams the file in 8 KiB chunks right after the header and flushes each chunk. When b is
     * true, each chunk's size is added to connection.bytesSent for progress. A null path sends
     * nothing, and a missing file throws FileNotFoundException, which ends the request loop.
     */
    void sendFile(String filePath, boolean b) throws IOException {
        Logger.debug("send file:" + filePath);
        if (filePath != null) {
            BufferedInputStream fileInputStream = null;
            try {
                fileInputStream =
                        new BufferedInputStream(new FileInputStream(filePath));
                byte[] buff = new byte[8192];
                int readBytes = 0;
                while ((readBytes = fileInputStream.read(buff)) > 0) {
                    output.write(buff, 0, readBytes);
                    output.flush();
                    if (b) {
                        // FileServer.getTotalBytesSent reads this total from another thread
                        // through the volatile field.
                        connection.bytesSent += readBytes;
                    }
                }
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        }
    }

    // Writes the response as a length-prefixed JSON block.
    void sendResponse(ResourceResponse response) throws IOException {
        String json = gson.toJson(response);
        Logger.debug("sendResourceResponse" + json);
        byte[] bytes = json.getBytes();
        output.writeInt(bytes.length);
        // The prefix counts encoded bytes rather than characters, so names with non-ASCII
        // characters still frame correctly.
        output.write(json.getBytes());
        output.flush();
    }

    /**
     * Any other action, including ACTION_START, is ignored, and the loop goes on to read the next
     * request.
     */
    void dispatchRequest(ResourceRequest request) throws IOException {
        Logger.debug("dispatchResourceRequest" + request);
        if (ResourceRequest.ACTION_GET_THUMBNAIL.equals(request.action)) {
            sendThumbnail(request.resourceId);
        } else if (ResourceRequest.ACTION_GET_RESOURCE.equals(request.action)) {
            sendResource(request.resourceId);
        } else if (ResourceRequest.ACTION_TERMINATE.equals(request.action)) {
            terminate();
        }
    }

    void terminate() {
        terminated = true;
    }

    /**
     * Finds the item by id and sends one header listing the file itself, or every non-hidden file
     * under it. Each file's bytes follow in list order, with each path found through the alias
     * createFileEntity just registered. The id is then added to sentFileIds, and
     * "action_file_sent" is broadcast with all ids sent on this connection plus the current one.
     * If the file is missing, the method only logs and no response goes out.
     */
    void sendResource(String resourceId) throws IOException {
        Logger.debug("send file:" + resourceId);
        File file = ConnectionRegistry.getInstance().getConnection(resourceId).getFile();
        if (file != null && file.exists()) {
            // The header's length is 0 here; the byte count of each file is in its entity's size
            // field instead.
            ResourceResponse response = ResourceResponse.newResourceResponse(ResourceRequest.ACTION_GET_RESOURCE, 0);
            response.fileEntities = FileEntity.createFileEntityList(file);
            sendResponse(response);
            for (int i = 0; i < response.fileEntities.size(); i++) {
                FileEntity one = response.fileEntities.get(i);
                String filePath = ConnectionRegistry.getInstance().getAlias(one.id);
                sendFile(filePath, true);
            }
            Intent intent = new Intent("action_file_sent");
            connection.sentFileIds.add(resourceId);
            // Passes a fresh copy so the extra does not share the live list that later sends keep
            // growing.
            intent.putExtra("ids", new ArrayList<>(connection.sentFileIds));
            intent.putExtra("current_id", resourceId);
            LocalBroadcastManager.getInstance(connection.context)
                    .sendBroadcast(intent);
        } else {
            Logger.error("*******file is NULL******");
        }
    }

    /**
     * Gets a bitmap first through an ImageTask chosen by the thumbnail URL's scheme, swallowing
     * any failure. If that fails it tries the item's kind as a resource, and last the generic file
     * icon. The PNG is written to a temp file named from the id, then sent from memory as a header
     * carrying its size followed by the bytes. An empty PNG sends no response.
     */
    void sendThumbnail(String resourceId) throws IOException {
        ResourceResponse response;
        Bitmap bitmap = null;
        Logger.debug("send thumbnail:" + resourceId);
        TransferItem obj = ConnectionRegistry.getInstance().getConnection(resourceId);
        Logger.debug("obj:" + obj.getTitle() + " " + obj.getThumbnailUrl());
        File noMedia = AppFileUtils.getTempFile(resourceId);
        if (!TextUtils.isEmpty(obj.getThumbnailUrl())) {
            ImageTask task = ImageTaskFactory.createTask(
                    Uri.parse(obj.getThumbnailUrl()).getScheme(), connection.context, null, obj.getThumbnailUrl());
            if (task != null) {
                try {
                    bitmap = task.loadBitmap(obj.getThumbnailUrl());
                } catch (Exception e) {}
            }
        }
        if (bitmap == null) {
            Logger.debug("decode bitmap use image loader failed. fail path.");
            // kind is decoded as a drawable resource id, with 0 meaning there is none.
            int id  = obj.getKind();
            if (id != 0) {
                bitmap = BitmapFactory.decodeResource(connection.context.getResources(), id);
            }
            if (bitmap == null) {
                Logger.debug("use file as the default resource.");
                bitmap = BitmapFactory.decodeResource(connection.context.getResources(), AppResources.ft_file_icon);
            }
        }
        // The PNG is sent from memory: a receiver on the same storage may rewrite the temp file.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        FileOutputStream out = new FileOutputStream(noMedia);
        try {
            png.writeTo(out);
        } finally {
            out.close();
        }
        if (png.size() != 0) {
            Logger.debug("try to send resource response");
            response = new ResourceResponse();
            response.requestAction = ResourceRequest.ACTION_GET_THUMBNAIL;
            response.defaultResource = obj.getKind();
            // The exact PNG byte count lets the receiver know where the image ends and the next
            // header begins.
            response.length = png.size();
            sendResponse(response);
            png.writeTo(output);
            output.flush();
        }
    }

    @Override
    public void run() {
        Logger.debug("[FileSenderManager][START]");
        try {
            // Closing these socket streams in the finally block also closes the socket itself,
            // before connection.close marks it closed.
            input = new DataInputStream(connection.socket.getInputStream());
            output = new DataOutputStream(connection.socket.getOutputStream());
            try {
                while (!connection.isClosed()) {
                    ResourceRequest request = readRequest();
                    if (request == null) {
                        break;
                    }
                    dispatchRequest(request);
                    // Checked after dispatch so no further request is read once terminate arrives.
                    if (terminated) {
                        break;
                    }
                }
            } finally {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        } catch (Exception e) {
            Logger.error(e);
        }
        // Any exit without a terminate request, including the zero-length end marker, is reported
        // as interrupted.
        if (!terminated) {
            LocalBroadcastManager.getInstance(connection.context)
                    .sendBroadcast(new Intent("action_transfer_interrupted"));
        } else {
            LocalBroadcastManager.getInstance(connection.context)
                    .sendBroadcast(new Intent("action_transfer_finished"));
        }
        Logger.debug("[FileSenderManager][SHUTDOWN]");
        // close acts only once, so it does nothing more if FileServer.stop already closed this
        // connection.
        connection.close();
    }
}
