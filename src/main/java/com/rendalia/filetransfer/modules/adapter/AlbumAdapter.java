/*
 * Lists media-store albums on the music screen and turns a check on an album into transport
 * entries for the album and for each of its tracks. Each row is first bound by the base adapter,
 * which sets the section header and check icon, and is then filled with the album art, name and
 * song count. When the selection changes, sendToContainer queries that album's tracks and applies
 * the same add or remove to the fragment for every track, keyed under the album.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.modules.media.MediaQuery;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.MediaUtils;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.modules.media.model.AlbumObject;
import com.rendalia.filetransfer.modules.media.model.MediaObject;
import com.rendalia.filetransfer.modules.media.transport.AlbumTransport;
import com.rendalia.filetransfer.modules.media.transport.MediaTransport;
import com.rendalia.filetransfer.utils.Logger;

import java.util.List;

public class AlbumAdapter extends MediaCursorAdapter {

	/**
	 * The same fragment that is passed to the base constructor; every transport add and remove
	 * below goes through it.
	 */
	private MusicFragment container2;
	
	public AlbumAdapter(MusicFragment container) {
		// Starts with no cursor; rows appear only after a cursor is passed to swapCursor, which
		// also builds the letter sections.
		super(container, "album", null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		this.container2 = container;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = super.newView(context, cursor, parent);
		ViewHolder holder = (ViewHolder)v.getTag();
		holder.cover.setDefaultResource(AppResources.ft_folder_icon);
		return v;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		
		long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID));
		String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM));
		int count = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS));
		
		ViewHolder holder = (ViewHolder)view.getTag();
		// Loads art by album id alone, with -1 in the track and artist slots.
		holder.cover.load(MediaUris.mediaUri(-1, albumId, -1));
		holder.nameText.setText(albumName);
		
		// Shows the label, a colon and the song count, so an album of 12 songs shows the label
		// followed by ":12".
		holder.summaryText.setText(this.context.getString(ResourceIds.ft_total) + ":" + count); 
	}

	@Override
	int getSortColumn(Cursor cursor) {
		return cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM);
	}
	
	@Override
	void sendToContainer(List<Integer> positions, boolean checked) {
		for(Integer pos : positions) {
			Cursor c = (Cursor)getItem(pos);
			// getItem moved the shared cursor to pos, so the album object is read from that row.
			AlbumObject album = new AlbumObject(c);
			
			if(checked) {
				container2.addTransportable(new AlbumTransport(context, album));
			}else {
				container2.removeTransportable(new AlbumTransport(context, album));
			}
			
			String parentKey = MediaUtils.albumKey(album.albumId);
			// Runs one track query for each toggled album, so checking ten albums at once runs ten
			// queries.
			List<MediaObject> tracks = MediaQuery.getTracksByAlbum(context, album.albumId);
			
			Logger.debug(logTag + " sendChangeToContainer " + tracks);
			for(MediaObject track : tracks) {
				if(checked) {
					container2.addTransportable(new MediaTransport(context, parentKey, track));
				}else{
					container2.removeTransportable(new MediaTransport(context, parentKey, track));
				}
			}
		}
	}

	@Override
	Object getDataValue(Cursor cursor) {
		// This row id, combined with the "album" category, becomes the selection key that
		// setSelected stores for the row.
		return cursor.getLong(cursor.getColumnIndex(Media._ID));
	}

}
