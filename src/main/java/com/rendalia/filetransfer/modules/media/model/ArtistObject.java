/*
 * Copies the id, artist name and track count from the cursor's current row into Serializable
 * fields that outlive the cursor.
 */
package com.rendalia.filetransfer.modules.media.model;

import android.database.Cursor;

import java.io.Serializable;

public class ArtistObject implements Serializable {
    public long artistId;
    public String artistName;
    public int trackCount;

    public ArtistObject(Cursor c) {
        artistId = c.getLong(c.getColumnIndex("_id"));
        artistName = c.getString(c.getColumnIndex("artist"));
        trackCount = c.getInt(c.getColumnIndex("number_of_tracks"));
    }


}
