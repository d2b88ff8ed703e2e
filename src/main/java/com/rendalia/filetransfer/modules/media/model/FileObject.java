/*
 * Copies a file row's id, "_data" path and title from the cursor's current row into Serializable
 * fields.
 */
package com.rendalia.filetransfer.modules.media.model;

import android.database.Cursor;

import java.io.Serializable;

public class FileObject implements Serializable {
    public long fileId;
    public String filePath;
    public String fileTitle;

    public FileObject(Cursor c) {
        fileId = c.getLong(c.getColumnIndex("_id"));
        filePath = c.getString(c.getColumnIndex("_data"));
        fileTitle = c.getString(c.getColumnIndex("title"));
    }

    @Override
    public String toString() {
        // The label reads MediaFileObject although the class is FileObject, so logs show that
        // name.
        return "MediaFileObject{" +
                "id=" + fileId +
                ", data='" + filePath + '\'' +
                ", title='" + fileTitle + '\'' +
                '}';
    }
}
