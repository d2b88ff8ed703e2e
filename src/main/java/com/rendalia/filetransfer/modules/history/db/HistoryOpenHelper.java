package com.rendalia.filetransfer.modules.history.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the history_data table of sent and received files.
 */
public class HistoryOpenHelper extends SQLiteOpenHelper {

    public HistoryOpenHelper(Context context) {
        super(context, "ft_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS history_data ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, size TEXT, type INTEGER, from_who TEXT, path TEXT, icon BLOB, "
                + "date TEXT, data_type INTEGER, SUCCESS INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS history_data");
        onCreate(db);
    }
}
