/*
 * Runs on its own thread to find a receiver and open a message tunnel to it for a
 * FileTransportClient, whose fields it reads and writes directly. Each attempt listens on a UDP
 * port for a JSON server announcement, and if nothing arrives within the timeout it uses a fixed
 * host and port instead. It then opens a TCP socket and wraps it in a MessageTunnel wired to the
 * session's callback. Up to ten attempts are made, three seconds apart, while the session is
 * running; if none succeeds a failure broadcast is sent and the session is stopped.
 */
package com.rendalia.filetransfer.core.sender;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.rendalia.filetransfer.core.common.MessageTunnel;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.message.ServerEntity;
import com.rendalia.filetransfer.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

class ConnectThread extends Thread {
    final FileTransportClient session;
    ConnectThread(FileTransportClient session) {
        this.session = session;
    }

    /**
     * Returns true only when a tunnel was opened and started; every failure path ends with the
     * datagram socket closed and false returned, so run can retry.
     */
    boolean tryUdpConnect() {
        try {
            // An open tunnel means a connection already exists, so no new attempt is made.
            if (session.transport != null && !session.transport.isClosed()) {
                return false;
            }
            session.datagramSocket = new DatagramSocket(10391);
            byte[] buffer = new byte[1024];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            Logger.debug("try to receive udp data.");
            try {
                // Receive blocks at most ten seconds before SocketTimeoutException switches to the
                // fallback address.
                session.datagramSocket.setSoTimeout(10000);
                session.datagramSocket.receive(packet);
                String json = new String(packet.getData(), 0, packet.getLength());
                Logger.debug("udp received:" + json);
                ServerEntity server = new Gson().fromJson(json, ServerEntity.class);
                if (server == null) {
                    session.datagramSocket.close();
                    return false;
                }
                session.port = server.port;
                // An announcement with no name, or with this device's own profile name, is ignored
                // so the sender does not connect to itself.
                if ((server.name != null) && !server.name.equals(ProfileImage.getInstance().name)) {
                    // The host comes from the packet's source address, not from the JSON; only the
                    // port is taken from the payload.
                    session.serverName = packet.getAddress().getHostAddress();
                    session.datagramSocket.close();
                } else {
                    session.datagramSocket.close();
                    return false;
                }
            } catch (SocketTimeoutException e2) {
                Logger.debug("udp bind failed. try to use fallback");
                // The fallback host can be overridden through the filetransfer.host system
                // property.
                session.serverName = System.getProperty("filetransfer.host", "192.168.43.1");
                session.port = 13913;
            }

            Logger.debug("try to create message tunnel with:" +
                    session.serverName + ":" + session.port);
            Socket socket = new Socket(session.serverName, session.port);

            session.transport = new MessageTunnel(socket);
            // The callback is attached before start so it is already in place when the tunnel
            // begins running.
            session.transport.setListener(session.callback);
            session.transport.start();

            if (session.listener != null) {
                session.listener.onConnected();
            }

            return true;

        } catch (BindException e1) {
            Logger.debug("bind exception, change udp port.");
        } catch (JsonParseException e3) {
            Logger.debug("udp data could not be parsed.");
        } catch (IOException e) {
            Logger.debug("UDP Connect FAILED");
            Logger.error(e);
        }
        if (session.datagramSocket != null && !session.datagramSocket.isClosed()) {
            session.datagramSocket.close();
        }

        return false;
    }

    @Override
    public void run() {
        boolean ret = false;
        // Stops early once session.running turns false; each failed try can take about ten seconds
        // of UDP wait plus the three-second pause.
        for (int i = 0; i < 10 && session.running; ++i) {
            if (tryUdpConnect()) {
                ret = true;
                break;
            }
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // ret stays false when all tries failed or the session stopped running first; in both
        // cases the failure broadcast is sent and the session stopped.
        if (!ret) {
            LocalBroadcastManager.getInstance(session.context)
                    .sendBroadcast(new Intent("action_connection_failed"));
            session.stop();
        }
    }
}
