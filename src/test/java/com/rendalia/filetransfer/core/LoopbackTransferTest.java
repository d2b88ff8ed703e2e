package com.rendalia.filetransfer.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.core.common.MessageListener;
import com.rendalia.filetransfer.core.common.MessageTunnel;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.Message;
import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.sender.ConnectCallback;
import com.rendalia.filetransfer.core.sender.ConnectionRegistry;
import com.rendalia.filetransfer.core.sender.FileTransportClient;
import com.rendalia.filetransfer.core.server.FetchManager;
import com.rendalia.filetransfer.core.server.FileServer;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.files.FileItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sender and receiver on loopback: the sender finds no beacon, falls back to the host the
 * "filetransfer.host" setting names, sends its request, gets the receiver's profile, and the
 * receiver pulls a text file and a folder (dot-files skipped) byte for byte.
 */
@RunWith(RobolectricTestRunner.class)
public class LoopbackTransferTest {
    private FileServer receiver;
    private FileTransportClient sender;

    @After
    public void tearDown() {
        if (sender != null) {
            sender.stop();
        }
        if (receiver != null) {
            receiver.closeServer();
        }
    }

    private static byte[] write(File file, int size, long seed) throws IOException {
        byte[] bytes = new byte[size];
        new Random(seed).nextBytes(bytes);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        return bytes;
    }

    private static byte[] read(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        int off = 0;
        while (off < bytes.length) {
            off += in.read(bytes, off, bytes.length - off);
        }
        in.close();
        return bytes;
    }

    @Test
    public void receiverPullsTheRequestedFilesFromTheSender() throws Exception {
        System.setProperty("filetransfer.host", "127.0.0.1");
        Context context = RuntimeEnvironment.getApplication();
        ProfileImage profile = ProfileImage.getInstance();
        profile.setContext(context);
        profile.name = "Alice";
        profile.defaultResId = AppResources.ft_portrait_default;

        File outbox = new File(context.getCacheDir(), "outbox");
        byte[] notes = write(new File(outbox, "notes.txt"), 3000, 1);
        byte[] clip = write(new File(outbox, "clips/a.mp4"), 70000, 2);
        write(new File(outbox, "clips/.hidden"), 10, 3);
        final List<TransferItem> items = Arrays.<TransferItem>asList(
                new FileItem(new File(outbox, "notes.txt")), new FileItem(new File(outbox, "clips")));

        final BlockingQueue<Message> atReceiver = new LinkedBlockingQueue<>();
        final BlockingQueue<MessageTunnel> tunnels = new LinkedBlockingQueue<>();
        receiver = new FileServer();
        receiver.setCallback(new MessageListener() {
            @Override
            public void onMessage(MessageTunnel tunnel, Message message) {
                tunnels.add(tunnel);
                atReceiver.add(message);
            }
        });
        receiver.start();

        final BlockingQueue<Message> atSender = new LinkedBlockingQueue<>();
        sender = new FileTransportClient(context);
        sender.setCallback(new MessageListener() {
            @Override
            public void onMessage(MessageTunnel tunnel, Message message) {
                atSender.add(message);
            }
        });
        sender.setListener(new ConnectCallback() {
            @Override
            public void onConnected() {
                List<FileEntity> entities = new ArrayList<>();
                for (TransferItem item : items) {
                    FileEntity entity = FileEntity.fromFileTransportableObject(item);
                    ConnectionRegistry.getInstance().putConnection(entity.id, item);
                    entities.add(entity);
                }
                ProfileMessage me = ProfileMessage.fromUserDefault();
                sender.send(new FileTransferRequestMessage(entities, sender.getPort(), me.name, me.portrait));
            }
        });
        sender.start();

        FileTransferRequestMessage request = (FileTransferRequestMessage) atReceiver.poll(40, TimeUnit.SECONDS);
        assertNotNull("no request reached the receiver", request);
        assertEquals("Alice", request.name);
        assertEquals("127.0.0.1", request.from);
        assertEquals(2, request.fileEntityList.size());

        tunnels.take().send(ProfileMessage.fromUserDefault());
        ProfileMessage reply = (ProfileMessage) atSender.poll(10, TimeUnit.SECONDS);
        assertNotNull("no profile reached the sender", reply);
        assertFalse(reply.portrait.isEmpty());

        File inbox = new File(context.getFilesDir(), "inbox");
        FetchManager fetch = new FetchManager(context, request.from, request.port, inbox.getAbsolutePath(),
                request.fileEntityList);
        fetch.start();
        long total = notes.length + clip.length;
        for (int i = 0; i < 200 && fetch.getBytesReceived() < total; i++) {
            Thread.sleep(100);
        }
        assertEquals(total, fetch.getBytesReceived());
        assertArrayEquals(notes, read(new File(inbox, "notes.txt")));
        assertArrayEquals(clip, read(new File(inbox, "clips/a.mp4")));
        assertFalse(new File(inbox, "clips/.hidden").exists());
    }
}
