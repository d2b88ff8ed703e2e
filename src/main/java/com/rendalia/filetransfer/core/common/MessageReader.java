/*
 * Reads framed JSON messages from a tunnel's socket on its own thread: each frame is a four-byte
 * big-endian length followed by that many bytes, decoded with the platform default charset. The
 * numeric "type" field picks a typed message, which is stamped with the sender's IP address and
 * handed to the tunnel's listener on this reader thread. When the stream ends, fails or the tunnel
 * closes, the thread calls tunnel.shutdown(), which also stops the writer.
 */
package com.rendalia.filetransfer.core.common;

import android.text.TextUtils;

import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.common.protocol.message.TextMessage;
import com.rendalia.filetransfer.utils.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

import org.json.JSONException;
import org.json.JSONObject;

class MessageReader extends Thread {
    final MessageTunnel tunnel;
    DataInputStream input;


    MessageReader(MessageTunnel tunnel) {
        this.tunnel = tunnel;
    }

    /**
     * Maps the JSON "type" field to a message class (0 text, 1 profile, 2 file transfer request),
     * and the chosen object fills itself from the JSON; a missing type is logged and the frame
     * dropped.
     */
    private void parseMessage(String json) {
        if (!TextUtils.isEmpty(json)) {
            Logger.debug("message received:" + json);
            Message message = null;
            JSONObject jsonObject = null;
            int type = -1;
            try {
                jsonObject = new JSONObject(json);
                type = jsonObject.optInt("type", -1);
                if (type == -1) {
                    Logger.debug("unknown message type.");
                    return;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            switch (type) {
            case 0: {
                TextMessage textMessage = new TextMessage();
                message = textMessage;
                textMessage.loadWithJson(jsonObject);
                break;
            }
            case 1: {
                ProfileMessage profileMessage = new ProfileMessage();
                message = profileMessage;
                profileMessage.loadWithJson(jsonObject);
                break;
            }
            case 2: {
                FileTransferRequestMessage requestMessage = new FileTransferRequestMessage();
                message = requestMessage;
                requestMessage.loadWithJson(jsonObject);
                break;
            }
            default:
                break;
            }
            // from is set to the peer's IP address in text form from the socket's remote address;
            // if that address is not an InetSocketAddress it stays unset.
            if (message != null) {
                SocketAddress socketAddress = tunnel.socket
                        .getRemoteSocketAddress();
                if (socketAddress instanceof InetSocketAddress) {
                    message.from = ((InetSocketAddress) socketAddress)
                            .getAddress().getHostAddress();
                }
            }
            // The listener runs on this reader thread, so a slow handler delays reading the next
            // frame.
            if (tunnel.listener != null) {
                tunnel.listener.onMessage(tunnel, message);
            }
        }

    }

    @Override
    public void run() {
        Logger.debug("[MessageTransportTunnel][InputStreamThread][START]");
        try {
            input = new DataInputStream(tunnel.socket.getInputStream());
            // One 10 MiB buffer is reused for every frame, and frames larger than it are rejected
            // below rather than read.
            byte[] buffer = new byte[10485760];
            String message;
            int length = 0;
            // Each message is a length-prefixed string; a zero length ends the stream
            while (!tunnel.isClosed()) {
                length = input.readInt();
                if (length == 0) {
                    break;
                }
                // A negative length, or one over the buffer size such as 20000000, ends the loop
                // through this IOException and so shuts the tunnel.
                if (length > 10485760 || length < 0) {
                    throw new IOException(
                            "message inputstream error.");
                }
                // readFully blocks until all length bytes arrive and throws EOFException if the
                // peer closes mid-frame.
                input.readFully(buffer, 0, length);
                message = new String(buffer, 0, length);
                parseMessage(message);
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        Logger.debug("[MessageTransportTunnel][InputStreamThread][END]");
        // Whatever ended the loop, the whole tunnel is closed; shutdown returns early once closed,
        // so the writer calling it too does nothing more.
        tunnel.shutdown();
    }
}
