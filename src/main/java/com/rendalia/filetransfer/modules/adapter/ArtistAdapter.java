/*
 * Lists media-store artists and turns a check on an artist into transport entries for the artist
 * and for each of that artist's tracks. Rows reuse the folder icon as the default art and show the
 * artist name and track count over the base adapter's section header and check icon. On a
 * selection change, sendToContainer builds an artist object from the row, updates the artist
 * transport, then queries the artist's tracks and mirrors the same add or remove for each one
 * under the artist key.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.modules.media.MediaQuery;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.MediaUtils;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.modules.media.model.ArtistObject;
import com.rendalia.filetransfer.modules.media.model.MediaObject;
import com.rendalia.filetransfer.modules.media.transport.ArtistTransport;
import com.rendalia.filetransfer.modules.media.transport.MediaTransport;
import com.rendalia.filetransfer.utils.Logger;

import java.util.List;

public class ArtistAdapter extends MediaCursorAdapter {

	private MusicFragment container3;
	
	
	public ArtistAdapter(MusicFragment container) {
		// No cursor yet; rows and letter sections come from the cursor passed to swapCursor later.
		super(container, "artist", null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		this.container3 = container;
	}
	
	/**
	 * Returns the same object as the base getItem, typed as a Cursor and positioned on the
	 * requested row.
	 */
	public Cursor getCursorAt(int position) {
		return (Cursor)super.getItem(position);
	}
	
	@Override
	public Object getItem(int position) {
		// Routed through getCursorAt so both entry points give the row's cursor.
		return getCursorAt(position);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = super.newView(context, cursor, parent);
		ViewHolder holder = (ViewHolder)v.getTag();
		
		//use same icon as folder
		holder.cover.setDefaultResource(AppResources.ft_folder_icon);
		return v;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		
		long artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID));
		String artistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST));
		int count = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
		
		ViewHolder holder = (ViewHolder)view.getTag();
		// Art is looked up by artist id only; the track and album slots get -1.
		holder.cover.load(MediaUris.mediaUri(-1, -1, artistId));
		holder.nameText.setText(artistName);
		
		// The label, a colon and the track count; an artist with 3 tracks shows the label followed
		// by ":3".
		holder.summaryText.setText(this.context.getString(ResourceIds.ft_total) + ":" + count); 
	}
	
	@Override
	int getSortColumn(Cursor cursor) {
		return cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST);
	}
	
	@Override
	void sendToContainer(List<Integer> poss,boolean checked) {
		for(Integer pos : poss) {
			// Moves the shared cursor, so the artist object is built from row pos.
			Cursor c = getCursorAt(pos);
			ArtistObject artist = new ArtistObject(c);
			if(checked) {
				container3.addTransportable(new ArtistTransport(context, artist));
			}else {
				container3.removeTransportable(new ArtistTransport(context, artist));
			}
			
			String parentKey = MediaUtils.artistKey(artist.artistId);
			// Each toggled artist costs one track query; with no tracks, only the artist entry
			// itself changes.
			List<MediaObject> tracks = MediaQuery.getTracksByArtist(context, artist.artistId);
			
			Logger.debug(logTag + " sendChangeToContainer " + tracks);
			for(MediaObject track : tracks) {
				if(checked) {
					container3.addTransportable(new MediaTransport(context, parentKey, track));
				}else{
					container3.removeTransportable(new MediaTransport(context, parentKey, track));
				}
			}
		}
	}
	
	
	@Override
	Object getDataValue(Cursor cursor) {
		// The artist id is the value that setSelected keys with the "artist" category.
		return cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID));
	}

}
