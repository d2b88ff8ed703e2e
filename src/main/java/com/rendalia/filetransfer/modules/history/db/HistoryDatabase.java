/*
 * Keeps a transfer history in the SQLite table "history_data" through one shared instance that
 * wraps HistoryOpenHelper. saveRecord turns a record into one row, storing the icon file named by
 * iconPath as a byte blob read by readFileBytes. queryByType reads back the rows of one data_type
 * and rebuilds each icon from its blob with readIcon. deleteRecord and clearAll remove one row by
 * _id or every row. Each method opens the database through the helper on its own, so callers only
 * need getInstance first.
 */
package com.rendalia.filetransfer.modules.history.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HistoryDatabase {

    private Context context;
    private HistoryOpenHelper dbHelper;
    private volatile static HistoryDatabase instance;

    private HistoryDatabase(Context context) {
        this.context = context;
        dbHelper = new HistoryOpenHelper(context);
    }

    /**
     * Only the context from the first call is kept; later calls return that same object and ignore
     * the context they pass.
     */
    public static synchronized HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryDatabase.class) {
                if (instance == null) {
                    instance = new HistoryDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Every field goes into its own column; "SUCCESS" is written here but queryByType never reads
     * it back.
     */
    public void saveRecord(HistoryRecord record) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", record.name);
        values.put("size", record.size);
        values.put("type", record.type);
        values.put("from_who", record.fromWho);
        values.put("path", record.path);
        // The icon column is null when iconPath is empty or the file cannot be read or closed.
        values.put("icon", readFileBytes(record.iconPath));
        values.put("date", record.date);
        values.put("data_type", record.dataType);
        values.put("SUCCESS", record.success);

        db.insert("history_data", null, values);
    }

    /**
     * Rows come back with the highest _id first, and each record's data type is taken from the
     * argument rather than the row. The method returns null only when the cursor is null; when no
     * rows match it returns an empty list.
     */
    public List<HistoryRecord> queryByType(int dataType) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<HistoryRecord> records = null;
        Cursor cursor = db.query("history_data", null,
                "data_type=?",
                new String[]{dataType + ""}, null, null,
                "_id desc");

        if (cursor != null) {
            records = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String size = cursor.getString(cursor.getColumnIndex("size"));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    String from = cursor.getString(cursor.getColumnIndex("from_who"));
                    String path = cursor.getString(cursor.getColumnIndex("path"));
                    Bitmap icon = readIcon(cursor, cursor.getColumnIndex("icon"));
                    String date = cursor.getString(cursor.getColumnIndex("date"));

                    HistoryRecord record = new HistoryRecord(id, name, icon, type, size, from, path, date, dataType);
                    records.add(record);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return records;
    }

    public void deleteRecord(int id) {
        // Negative ids are ignored; an id that matches no row deletes nothing.
        if (id < 0) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.delete("history_data", "_id=?",
                new String[]{id + ""});
    }

    public void clearAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.delete("history_data", null, null);
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks and returns null for an empty path or
     * an IOException.
     */
    public byte[] readFileBytes(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        byte[] bytes = null;
        try {
            fis = new FileInputStream(path);
            byte[] buf = new byte[8192];
            int len;

            while ((len = fis.read(buf)) > 0) {
                baos.write(buf, 0, len);
            }

            bytes = baos.toByteArray();
        } catch (IOException e) {
            // An unreadable file yields no bytes
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                // A failure while closing discards bytes that were read successfully.
                baos.close();
            } catch (IOException e1) {
                // A failed close also yields no bytes
                bytes = null;
            }
        }
        return bytes;
    }

    /**
     * A row saved without an icon has a null blob, so blob.length throws; the catch turns that,
     * and any decode failure, into a null Bitmap.
     */
    Bitmap readIcon(Cursor cursor, int index) {
        byte[] blob = cursor.getBlob(index);
        Bitmap icon = null;
        try {
            icon = BitmapFactory.decodeByteArray(blob, 0, blob.length);
        } catch (Exception e) {

        }
        return icon;
    }
}
