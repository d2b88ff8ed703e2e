/*
 * Captures one media row: its id, artist and album ids, "_data" path and title, read from the
 * cursor's current position. SongAdapter builds one per selected row, and MediaTransport copies
 * these fields, so the cursor may move on afterwards.
 */
package com.rendalia.filetransfer.modules.media.model;

import android.database.Cursor;

import java.io.Serializable;

public class MediaObject implements Serializable {
    public long mediaId;
    public long artistId;
    public long albumId;
    public String filePath;
    public String title;

    public MediaObject(Cursor c) {
        mediaId = c.getLong(c.getColumnIndex("_id"));
        artistId = c.getLong(c.getColumnIndex("artist_id"));
        albumId = c.getLong(c.getColumnIndex("album_id"));
        filePath = c.getString(c.getColumnIndex("_data"));
        title = c.getString(c.getColumnIndex("title"));
    }

    @Override
    public String toString() {
        return "MediaObject{" +
                "id=" + mediaId +
                ", artistId=" + artistId +
                ", albumId=" + albumId +
                ", data='" + filePath + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
