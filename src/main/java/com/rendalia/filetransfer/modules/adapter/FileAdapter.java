/*
 * Lists the audio files under one row of a parent adapter and sends each checked file to the
 * fragment as a file transport keyed under that parent. bindView also restores checks: a file the
 * fragment already holds is marked selected here without being sent again. The selection key for
 * each row is the file path from its data column.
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
import com.rendalia.filetransfer.modules.files.FileSizeUtils;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.model.FileObject;
import com.rendalia.filetransfer.modules.media.transport.FileTransport;

import java.util.List;

public class FileAdapter extends ParentedCursorAdapter {
	
	private final String className = getClass().getSimpleName();
	
	public FileAdapter(MediaCursorAdapter parentAdapter, int parentPosition) {
		// The parent row's key is computed once in the super constructor, so the parent must
		// already hold a cursor that covers parentPosition.
		super(parentAdapter, parentPosition, "file", null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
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
		
		String title = null;
		long size = -1;
		String data = null;
		
		
		title = cursor.getString(cursor.getColumnIndex(Media.TITLE));
		size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
		data = cursor.getString(cursor.getColumnIndex(Media.DATA));
		
		ViewHolder viewHolder = (ViewHolder)view.getTag();
		
		viewHolder.cover.load(MediaUris.fileUri(data));
		viewHolder.nameText.setText(title);
		// The size label is followed directly by the formatted byte count, with no separator.
		viewHolder.summaryText.setText(this.context.getString(ResourceIds.ft_size) + FileSizeUtils.formatSize(size));
		
		// Positions are what the selection set stores, so the cursor's row index is the lookup
		// key.
		int listPosition = cursor.getPosition();
		if(isSelected(listPosition)) {
			viewHolder.checkIcon.setImageResource(AppResources.ft_selected);
		}else{
			if(container.isCheckedWith("file", data)) {	//set check for the file was set before
				// notifyParent is false because the fragment already holds this file, so sending
				// it again would add it twice; getItem inside setSelected moves the cursor back to
				// this same row.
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
				// Each file is filed under this adapter's parent key, so it is grouped with the
				// row it was opened from.
				container.addTransportable(new FileTransport(context, getParentKey(), new FileObject(c)));
			}else {
				container.removeTransportable(new FileTransport(context, getParentKey(), new FileObject(c)));
			}
		}
	}
	
	
	@Override
	int getSortColumn(Cursor cursor) {
		return cursor.getColumnIndex(Media.TITLE);
	}

	@Override
	Object getDataValue(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
	}

}
