/*
 * Callback run once a sender has opened its message tunnel to a receiver.
 */
package com.rendalia.filetransfer.core.sender;

public interface ConnectCallback {
    void onConnected();
}
