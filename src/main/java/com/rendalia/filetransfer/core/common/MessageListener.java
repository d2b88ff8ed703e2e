/*
 * Receives each parsed incoming message together with the tunnel it arrived on.
 */
package com.rendalia.filetransfer.core.common;

import com.rendalia.filetransfer.core.common.protocol.message.Message;

public interface MessageListener {

    void onMessage(MessageTunnel tunnel, Message message);

}
