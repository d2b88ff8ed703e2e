/*
 * Runs FileServer's accept loop on its own thread. It binds a ServerSocket to the server's port,
 * then for each client creates a SenderConnection, starts its worker and adds it to the server's
 * list.
 */
package com.rendalia.filetransfer.core.sender;

import com.rendalia.filetransfer.utils.Logger;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

class AcceptThread extends Thread {

    final FileServer server;

    AcceptThread(FileServer server) {
        this.server = server;
    }

    @Override
    public void run() {
        Logger.debug("[FileServer][START]");
        try {
            server.serverSocket = new ServerSocket(server.port);

            while (server.running) {
                Logger.debug("file server started. waiting for client");
                Socket clientSocket = server.serverSocket.accept();
                Logger.debug("file server client #:" +
                        clientSocket.getRemoteSocketAddress() +
                        " " +
                        clientSocket.getPort());
                SenderConnection connection = new SenderConnection(server.context, clientSocket);
                connection.start();
                server.connections.add(connection);
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        Logger.debug("[FileServer][END]");
    }
}
