/*
 * Snapshot of one album row: it reads the id, album title and song count from the cursor's current
 * position, so the cursor must already be on that row. The Serializable fields stay valid after
 * the cursor moves or closes.
 */
package com.rendalia.filetransfer.modules.media.model;

import android.database.Cursor;

import java.io.Serializable;

public class AlbumObject implements Serializable {
    public long albumId;
    public String albumTitle;
    public int songCount;

    public AlbumObject(Cursor c) {
        albumId = c.getLong(c.getColumnIndex("_id"));
        albumTitle = c.getString(c.getColumnIndex("album"));
        songCount = c.getInt(c.getColumnIndex("numsongs"));
    }


    @Override
    public String toString() {
        return "AlbumObject{" +
                "id=" + albumId +
                ", title='" + albumTitle + '\'' +
                ", count=" + songCount +
                '}';
    }

}
