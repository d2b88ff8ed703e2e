package com.rendalia.filetransfer.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.ServerEntity;
import com.rendalia.filetransfer.core.service.FileReceiverService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The receiver service's start call opens the message server and the beacon (pointed at loopback
 * by the "filetransfer.broadcast" setting); a sender's request then reaches the receive screen as
 * an action_file_request broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiverServiceTest {
    private ServiceController<FileReceiverService> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void startedReceiverBeaconsAndPassesOnARequest() throws Exception {
        System.setProperty("filetransfer.broadcast", "127.0.0.1");
        Context context = RuntimeEnvironment.getApplication();
        ProfileImage.getInstance().name = "Bob";
        final List<Intent> requests = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                requests.add(intent);
            }
        }, new IntentFilter("action_file_request"));

        DatagramSocket beacon = new DatagramSocket(10392);
        beacon.setSoTimeout(10000);
        controller = Robolectric.buildService(FileReceiverService.class).create();
        controller.get().stopReceiver();

        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        beacon.receive(packet);
        beacon.close();
        ServerEntity entity = new Gson().fromJson(new String(packet.getData(), 0, packet.getLength()), ServerEntity.class);
        assertEquals("Bob", entity.name);
        assertEquals(13913, entity.port);

        Socket socket = new Socket("127.0.0.1", entity.port);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        byte[] frame = "{\"type\":2,\"port\":10500,\"name\":\"Alice\",\"portrait\":\"\",\"fileEntityList\":[{\"path\":\"a.txt\",\"fileName\":\"a.txt\",\"size\":5,\"id\":\"x1\",\"type\":0}]}".getBytes();
        out.writeInt(frame.length);
        out.write(frame);
        out.flush();
        for (int i = 0; i < 100 && requests.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        socket.close();

        assertEquals(1, requests.size());
        FileTransferRequestMessage request = (FileTransferRequestMessage) requests.get(0).getSerializableExtra("data");
        assertEquals("Alice", request.name);
        assertEquals(10500, request.port);
        assertEquals("127.0.0.1", request.from);
        assertEquals("x1", request.fileEntityList.get(0).id);
    }
}
