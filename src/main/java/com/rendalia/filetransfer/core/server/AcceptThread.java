/*
 * Runs a FileServer's listening loop on its own thread: it binds a server socket to the server's
 * port, accepts clients while server.running is true, and wraps each accepted socket in a
 * MessageTunnel wired to server.callback. It writes serverSocket and sessionHandler back into the
 * server, the state the two share.
 */
package com.rendalia.filetransfer.core.server;

import com.rendalia.filetransfer.core.common.MessageTunnel;
import com.rendalia.filetransfer.utils.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

class AcceptThread extends Thread {

    final FileServer server;

    AcceptThread(FileServer server) {
        this.server = server;
    }


    @Override
    public void run() {
        Logger.debug("[MessageServer][START]");
        try {
            server.serverSocket = new ServerSocket();
            // Reuse must be set before bind so the port can be rebound while an earlier socket is
            // still in TIME_WAIT.
            server.serverSocket.setReuseAddress(true);
            server.serverSocket.bind(new InetSocketAddress(server.getPort()));
            while (server.running) {
                Logger.debug("waiting for client");
                // accept blocks until a client connects, so running is only rechecked after each
                // connection.
                Socket socket = server.serverSocket.accept();
                Logger.debug("client #:" + socket.getRemoteSocketAddress() + " "
                        + socket.getPort());
                // While stopped, the loop keeps accepting but closes each connection at once.
                if (server.stopped) {
                    socket.close();
                    Logger.debug("we reject this connection");
                    continue;
                }
                // Only one session is kept: a new client replaces the previous one
                if (server.sessionHandler != null
                        && !server.sessionHandler.isClosed()) {
                    server.sessionHandler.shutdown();
                }
                server.sessionHandler = new MessageTunnel(socket);
                server.sessionHandler.setListener(server.callback);
                server.sessionHandler.start();
            }
        } catch (IOException e) {
            // An IOException from bind or accept ends the loop and the thread.
            Logger.error(e);
        }
        Logger.debug("[MessageServer][END]");
    }

}
