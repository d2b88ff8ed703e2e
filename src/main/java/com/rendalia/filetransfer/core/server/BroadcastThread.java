/*
 * Announces the local file server on the network. While the owning ServerController's running flag
 * is true, it opens a fresh broadcast-enabled UDP socket about once a second. It stores that
 * socket in the controller so stop() can close it, then sends a JSON ServerEntity holding the
 * profile name and the server's port. The same packet goes to ports 10391, 10392 and 10393 in
 * turn. Nothing is sent while the server reports port 0.
 */
package com.rendalia.filetransfer.core.server;

import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.message.ServerEntity;
import com.rendalia.filetransfer.utils.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;

class BroadcastThread extends Thread {
    final ServerController owner;

    BroadcastThread(ServerController shareEngine) {
        super();
        owner = shareEngine;
    }

    /**
     * Fixed directed-broadcast address, not derived from the local interface. The system property
     * filetransfer.broadcast replaces it (for runs on one machine).
     */
    private String getBroadcastAddress() {
        return System.getProperty("filetransfer.broadcast", "192.168.43.255");
    }

    private DatagramPacket buildPacket(String message, int port) {
        // getBytes encodes with the platform default charset, so the receiver decodes the JSON in
        // that charset.
        byte[] buffer = message.getBytes();
        DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
        SocketAddress socketAddress = new InetSocketAddress(getBroadcastAddress(), port);
        datagramPacket.setSocketAddress(socketAddress);
        return datagramPacket;
    }

    @Override
    public void run() {
        // Each caught exception is only logged and the loop goes on, so one failed round does not
        // end broadcasting. The thread ends only when running is false at the top of the loop.
        while (owner.running) {
            try {
                // Sleeping first delays the first announcement by about a second after the thread
                // starts.
                sleep(1000);
                // release the previous round's socket before opening a new one
                if (owner.socket != null) {
                    owner.socket.close();
                }
                owner.socket = new DatagramSocket();
                owner.socket.setBroadcast(true);
                broadcastEntity();
            } catch (SocketException e) {
                Logger.error(e);
            } catch (InterruptedException e) {
                Logger.error(e);
            } catch (IOException e) {
                Logger.error(e);
            }
        }
    }

    private void broadcastEntity() throws IOException {
        ServerEntity serverEntity = new ServerEntity();
        serverEntity.name = ProfileImage.getInstance().name;
        serverEntity.port = owner.server.getLocalPort();
        // getLocalPort returns 0 while the server socket is unbound or closed, and in that case
        // the round sends nothing.
        if (serverEntity.port != 0) {
            String json = new Gson().toJson(serverEntity);
            DatagramPacket packet = buildPacket(json, 10391);
            owner.socket.send(packet);
            // Reuses the same packet and socket and changes only the destination port, so the JSON
            // is built once per round.
            packet.setPort(10392);
            owner.socket.send(packet);
            packet.setPort(10393);
            owner.socket.send(packet);
        }
    }
}
