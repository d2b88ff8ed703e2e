/*
 * Copies the current cursor row's id, "_data" path and title into Serializable fields; the title
 * becomes the folder's name.
 */
package com.rendalia.filetransfer.modules.media.model;

import android.database.Cursor;

import java.io.Serializable;

public class FolderObject implements Serializable {
    public long folderId;
    public String folderPath;
    public String folderName;

    public FolderObject(Cursor c) {
        folderId = c.getLong(c.getColumnIndex("_id"));
        folderPath = c.getString(c.getColumnIndex("_data"));
        folderName = c.getString(c.getColumnIndex("title"));
    }

}
