package com.rendalia.filetransfer.modules.history.db;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of history_data. dataType 1 is a received file, 2 a sent one.
 */
public class HistoryRecord {
    public int id = -1;
    public String name;
    public String size;
    public int type;
    public String fromWho;
    public String path;
    public String iconPath;
    public String date;
    public int dataType;
    public int success = 1;
    public Bitmap icon;

    /**
     * A new record to save; the date is the current time.
     */
    public HistoryRecord(String name, String iconPath, int type, String size, String fromWho, String path, int dataType) {
        this.name = name;
        this.iconPath = iconPath;
        this.type = type;
        this.size = size;
        this.fromWho = fromWho;
        this.path = path;
        this.dataType = dataType;
        this.date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    /**
     * A record read back from the database.
     */
    public HistoryRecord(int id, String name, Bitmap icon, int type, String size, String fromWho, String path, String date, int dataType) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.size = size;
        this.fromWho = fromWho;
        this.path = path;
        this.date = date;
        this.dataType = dataType;
    }
}
