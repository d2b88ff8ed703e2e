package com.rendalia.filetransfer.modules.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.common.protocol.file.FileEntity;
import com.rendalia.filetransfer.core.common.protocol.message.FileTransferRequestMessage;
import com.rendalia.filetransfer.core.common.protocol.message.ProfileMessage;
import com.rendalia.filetransfer.core.service.FileReceiverService;
import com.rendalia.filetransfer.core.service.FileTransferService;
import com.rendalia.filetransfer.model.TransferItem;
import com.rendalia.filetransfer.modules.files.FileItem;
import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;
import com.rendalia.filetransfer.utils.AppFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each finished file makes a history row: inbox on the receive screen, outbox on the send screen. */
@RunWith(RobolectricTestRunner.class)
public class TransferHistoryTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        Field instance = HistoryDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        ProfileImage.getInstance().setContext(context);
        ProfileImage.getInstance().defaultResId = AppResources.ft_portrait_default;
    }

    /** Binding the screen's service hands it the real service's binder. */
    private void serveBinding(Class<? extends Service> serviceClass) {
        Service service = Robolectric.buildService(serviceClass).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, serviceClass), service.onBind(new Intent(context, serviceClass)));
    }

    private List<HistoryRecord> waitForRows(int dataType) throws InterruptedException {
        List<HistoryRecord> rows = HistoryDatabase.getInstance(context).queryByType(dataType);
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            rows = HistoryDatabase.getInstance(context).queryByType(dataType);
        }
        return rows;
    }

    private static void sendIds(Context context, String action, String id) {
        Intent intent = new Intent(action);
        intent.putExtra("ids", new ArrayList<>(Arrays.asList(id)));
        intent.putExtra("current_id", id);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fetchedFileIsWrittenToTheInbox() throws Exception {
        FileEntity entity = new FileEntity();
        entity.id = "e1";
        entity.path = "notes.txt";
        entity.fileName = "notes.txt";
        entity.size = 2048;
        FileTransferRequestMessage request = new FileTransferRequestMessage(Arrays.asList(entity), 10500, "Alice", "");
        request.from = "127.0.0.1";
        serveBinding(FileReceiverService.class);
        Intent intent = new Intent(context, DataTransitReceiveActivity.class).putExtra("message", request);
        Robolectric.buildActivity(DataTransitReceiveActivity.class, intent).setup();

        sendIds(context, "action_file_fetched", "e1");

        List<HistoryRecord> inbox = waitForRows(1);
        assertEquals(1, inbox.size());
        assertEquals("notes.txt", inbox.get(0).name);
        assertEquals("Alice", inbox.get(0).fromWho);
        assertEquals("2.0KB", inbox.get(0).size);
        assertEquals(new File(AppFileUtils.getFileDir(), "notes.txt").getAbsolutePath(), inbox.get(0).path);
    }

    @Test
    public void sentFileIsWrittenToTheOutbox() throws Exception {
        TransferItem item = new FileItem(new File(context.getCacheDir(), "song.mp3"));
        item.title = "s1";
        ProfileMessage receiver = new ProfileMessage();
        receiver.name = "Bob";
        serveBinding(FileTransferService.class);
        Intent intent = new Intent(context, DataTransitSendActivity.class)
                .putExtra("data", new ArrayList<>(Arrays.asList(item)))
                .putExtra("profile", receiver)
                .putExtra("total", 0L);
        Robolectric.buildActivity(DataTransitSendActivity.class, intent).setup();

        sendIds(context, "action_file_sent", "s1");

        List<HistoryRecord> outbox = waitForRows(2);
        assertEquals(1, outbox.size());
        assertEquals("song.mp3", outbox.get(0).name);
        assertEquals("Bob", outbox.get(0).fromWho);
    }
}
