package com.rendalia.filetransfer.modules.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.rendalia.filetransfer.modules.history.db.HistoryDatabase;
import com.rendalia.filetransfer.modules.history.db.HistoryRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/** Received and sent rows go to one table and come back per kind, newest first, with their icon. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {
    private Context context;
    private HistoryDatabase db;

    @Before
    public void setUp() throws Exception {
        // The database is a process-wide singleton; each test gets one on its own application.
        Field instance = HistoryDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        db = HistoryDatabase.getInstance(context);
    }

    @Test
    public void inboxAndOutboxRowsAreKeptApart() throws Exception {
        File icon = new File(context.getCacheDir(), "thumb.png");
        FileOutputStream out = new FileOutputStream(icon);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        db.saveRecord(new HistoryRecord("a.txt", icon.getAbsolutePath(), 0, "5B", "Alice", "/sdcard/Swift_Files/File/a.txt", 1));
        db.saveRecord(new HistoryRecord("b.mp4", "", 3, "1.0MB", "Alice", "/sdcard/Swift_Files/File/b.mp4", 1));
        db.saveRecord(new HistoryRecord("c.apk", "", 1, "2.0MB", "Bob", "", 2));

        List<HistoryRecord> inbox = db.queryByType(1);
        assertEquals(2, inbox.size());
        assertEquals("b.mp4", inbox.get(0).name);
        HistoryRecord first = inbox.get(1);
        assertEquals("a.txt", first.name);
        assertEquals("5B", first.size);
        assertEquals("Alice", first.fromWho);
        assertEquals("/sdcard/Swift_Files/File/a.txt", first.path);
        assertEquals(1, first.dataType);
        assertTrue(first.date.length() > 0);
        assertNotNull(first.icon);
        assertNull(inbox.get(0).icon);

        List<HistoryRecord> outbox = db.queryByType(2);
        assertEquals(1, outbox.size());
        assertEquals("Bob", outbox.get(0).fromWho);

        db.deleteRecord(first.id);
        assertEquals(1, db.queryByType(1).size());
        db.clearAll();
        assertEquals(0, db.queryByType(1).size());
        assertEquals(0, db.queryByType(2).size());
    }
}
