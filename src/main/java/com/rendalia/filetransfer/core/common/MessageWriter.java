/*
 * Drains a tunnel's outgoing queue onto its socket on a dedicated thread, writing each JSON string
 * as a four-byte length followed by its bytes in the platform default charset, the framing
 * MessageReader expects.
 */
package com.rendalia.filetransfer.core.common;

import com.rendalia.filetransfer.utils.Logger;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

class MessageWriter extends Thread {
    final MessageTunnel tunnel;
    DataOutputStream output;

    MessageWriter(MessageTunnel tunnel) {
        this.tunnel = tunnel;
    }

    @Override
    public void run() {
        Logger.debug("[MessageTransportTunnel][OutputStreamThread][START]");
        String json;
        byte[] bytes;
        try {
            output = new DataOutputStream(tunnel.socket.getOutputStream());
            while (!tunnel.isClosed()) {
                // The 5-second timeout makes the loop recheck isClosed at least that often even
                // when nothing is queued.
                json = tunnel.outgoing.poll(5, TimeUnit.SECONDS);
                if (json != null) {
                    // Empty strings are skipped because a zero length is the reader's
                    // end-of-stream marker.
                    if (json.length() != 0) {
                        bytes = json.getBytes();
                        output.writeInt(bytes.length);
                        output.write(bytes);
                        output.flush();
                    }
                }
            }
        } catch (IOException e) {
            Logger.error(e);
        } catch (InterruptedException e) {
            Logger.error(e);
        }
        Logger.debug("[MessageTransportTunnel][OutputStreamThread][END]");
        // Any exit, including the interrupt sent by shutdown, closes the tunnel.
        tunnel.shutdown();
    }
}
