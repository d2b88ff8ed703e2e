/*
 * Lists the tracks under one row of a parent adapter and sends each checked track to the fragment
 * as a media transport keyed under that parent. Rows show art looked up by track, album and artist
 * id, along with the title, artist and size. bindView also restores checks for tracks the fragment
 * already holds, without sending them again.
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
import com.rendalia.filetransfer.modules.files.FileSizeUtils;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.model.MediaObject;
import com.rendalia.filetransfer.modules.media.transport.MediaTransport;

import java.util.List;

public class MediaAdapter extends ParentedCursorAdapter {
	
	private final String className = getClass().getSimpleName();
	
	public MediaAdapter(MediaCursorAdapter parentAdapter, int parentPosition) {
		// The parent key is read from the parent's row during construction, so the parent must
		// already hold a cursor that covers parentPosition.
		super(parentAdapter, parentPosition, "media", null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View v = super.newView(context, cursor, parent);
		ViewHolder holder = (ViewHolder)v.getTag();
		holder.cover.setDefaultResource(AppResources.ft_music_icon);
		
		return v;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		super.bindView(view, context, cursor);
		
		long id = -1;
		long albumId = -1;
		String title = null;
		long size = -1;
		long artistId = -1;
		String artistName = null;
		String albumName = null;
		String data = null;
		
		
		id = cursor.getLong(cursor.getColumnIndex(Media._ID));
		albumId = cursor.getLong(cursor.getColumnIndex(Media.ALBUM_ID));
		title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
		size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
		artistId = cursor.getLong(cursor.getColumnIndex(Media.ARTIST_ID));
		artistName = cursor.getString(cursor.getColumnIndex(Media.ARTIST));
		albumName = cursor.getString(cursor.getColumnIndex(Media.ALBUM));
		data = cursor.getString(cursor.getColumnIndex(Media.DATA));
		
		
		ViewHolder viewHolder = (ViewHolder)view.getTag();
		
		// Passes all three ids, unlike the album and artist lists, which fill the unused slots
		// with -1.
		viewHolder.cover.load(MediaUris.mediaUri(id, albumId, artistId));
		viewHolder.nameText.setText(title);
		// Shows the artist and the formatted size, separated by two spaces.
		viewHolder.summaryText.setText(artistName + "  " + FileSizeUtils.formatSize(size));
		
		int listPosition = cursor.getPosition();
		if(isSelected(listPosition)) {
			viewHolder.checkIcon.setImageResource(AppResources.ft_selected);
		}else{
			if(container.isCheckedWith("media", data)) {	//set check for the file was set before
				// Uses notifyParent false because the fragment already has this track; getItem
				// inside setSelected goes to this same row, so the reads above stay valid.
				setSelected(listPosition, true, false);
				viewHolder.checkIcon.setImageResource(AppResources.ft_selected);
			}else {
				viewHolder.checkIcon.setImageResource(AppResources.ft_not_selected);
			}
		}
		
	}
	
	@Override
	void sendToContainer(List<Integer> poss,boolean checked) {
		for(Integer pos : poss) {
			Cursor c = (Cursor)getItem(pos);
			
			if(checked) {
				// activityContext() returns the same context field that the other adapters pass
				// directly.
				container.addTransportable(new MediaTransport(activityContext(), getParentKey(), new MediaObject(c)));
			}else {
				container.removeTransportable(new MediaTransport(activityContext(), getParentKey(), new MediaObject(c)));
			}
		}
	}
	
	@Override
	int getSortColumn(Cursor cursor) {
		return cursor.getColumnIndex(Media.TITLE);
	}

	@Override
	Object getDataValue(Cursor cursor) {
		// The track's file path is the selection key, which matches the "media" lookup used in
		// bindView.
		return cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
	}

}
