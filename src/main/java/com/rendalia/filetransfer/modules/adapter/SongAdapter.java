/*
 * Binds music rows from a media cursor into list items and turns row selection into transfer
 * items. Each newly created view gets the music icon as its default cover. Each bound row then
 * loads its cover from a URI built from the song, album and artist ids, and shows the title and an
 * "album  size" summary. When the selection changes, each affected position's row is wrapped in a
 * MediaObject and a MediaTransport, which is added to or removed from the owning MusicFragment.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.modules.files.FileSizeUtils;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.modules.media.model.MediaObject;
import com.rendalia.filetransfer.modules.media.transport.MediaTransport;

import java.util.List;

public class SongAdapter extends MediaCursorAdapter {
    private final String className = getClass().getSimpleName();
    /**
     * Every add and remove goes to this fragment, the same object handed to the superclass
     * constructor.
     */
    private MusicFragment selectionListener;

    public SongAdapter(MusicFragment selectionListener) {
        super(selectionListener, "media", null, 2);
        this.selectionListener = selectionListener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = super.newView(context, cursor, parent);
        // The tag holds the ViewHolder set by super.newView, so every new view starts with the
        // music icon as its default cover.
        ViewHolder vh = (ViewHolder) v.getTag();
        vh.cover.setDefaultResource(AppResources.ft_music_icon);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String title = cursor.getString(cursor.getColumnIndex("title"));
        long fileSize = cursor.getLong(cursor.getColumnIndex("_size"));
        long albumId = cursor.getLong(cursor.getColumnIndex("album_id"));
        long artistId = cursor.getLong(cursor.getColumnIndex("artist_id"));
        String artist = cursor.getString(cursor.getColumnIndex("artist"));
        String album = cursor.getString(cursor.getColumnIndex("album"));
        String filePath = cursor.getString(cursor.getColumnIndex("_data"));

        ViewHolder vh = (ViewHolder) view.getTag();
        vh.cover.loadUri(MediaUris.mediaUri(id, albumId, artistId));
        vh.nameText.setText(title);
        // Two spaces separate album and size, e.g. album Live gives "Live  " followed by the
        // formatted size; a null album prints as "null".
        vh.summaryText.setText(album + "  " + FileSizeUtils.formatSize(fileSize));
    }

    @Override
    void sendToContainer(List<Integer> poses, boolean isSelected) {
        for (Integer pos : poses) {
            // getItem moves the adapter's cursor to pos and returns it, so the MediaObject must
            // read that row before the loop moves on.
            Cursor c = (Cursor) getItem(pos);
            if (isSelected) {
                selectionListener.addTransportable(new MediaTransport(activityContext(), null, new MediaObject(c)));
            } else {
                // A freshly built instance matches the stored one because MediaTransport.equals
                // compares only type, icon value and song id, so the null parent key does not
                // matter.
                selectionListener.removeTransportable(new MediaTransport(activityContext(), null, new MediaObject(c)));
            }
        }
    }

    @Override
    int getSortColumn(Cursor cursor) {
        // Rows are sorted by the title column.
        return cursor.getColumnIndex("title");
    }

    @Override
    Object getDataValue(Cursor c) {
        // Each row's "_data" file path is the value handed to the superclass for that row.
        return c.getString(c.getColumnIndex("_data"));
    }
}
