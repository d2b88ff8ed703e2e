/*
 * Lists folders that hold audio and turns a check on a folder into transport entries for the
 * folder and for every file in it. Rows show the folder name, falling back to the last segment of
 * its path, and an item count taken from the query's final column. On a selection change,
 * sendToContainer builds a folder object, updates its transport, then lists the folder's files and
 * mirrors the same add or remove for each one under the folder key.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.modules.media.MediaQuery;
import com.rendalia.filetransfer.modules.media.MediaUris;
import com.rendalia.filetransfer.modules.media.MediaUtils;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.modules.media.model.FileObject;
import com.rendalia.filetransfer.modules.media.model.FolderObject;
import com.rendalia.filetransfer.modules.media.transport.FileTransport;
import com.rendalia.filetransfer.modules.media.transport.FolderTransport;
import com.rendalia.filetransfer.utils.Logger;

import java.io.File;
import java.util.List;

public class FolderAdapter extends MediaCursorAdapter {
	
	private final String className = getClass().getSimpleName();
	private MusicFragment container4;
	
	public FolderAdapter(MusicFragment container) {
		// No cursor yet; the folder rows and their sections come from swapCursor.
		super(container, "folder", null, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		
		container4 = container;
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
		
		long folderId = cursor.getLong(cursor.getColumnIndex(Media._ID));
		String folderName = cursor.getString(cursor.getColumnIndex(Media.TITLE));
		// The folder's path is read from the data column; it is used only when the title is empty.
		String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
		// the item count is the last column of the folder query
		int count = cursor.getInt(cursor.getColumnCount() - 1);
		
		ViewHolder holder = (ViewHolder)view.getTag();
		holder.cover.load(MediaUris.folderUri(folderId));
		
		if(TextUtils.isEmpty(folderName)) {
			// With no title the last path segment is shown, so "/sdcard/Music/Live" shows "Live";
			// a path without a separator gives lastIndexOf -1 and the whole path is shown.
			holder.nameText.setText(path.substring(path.lastIndexOf(File.separator) + 1));
		}else{
			holder.nameText.setText(folderName);
		}
		
		// The label, a colon, then the count from the last column, e.g. ":8" for eight items.
		holder.summaryText.setText(this.context.getString(ResourceIds.ft_total) + ":" + count); 
	}

	@Override
	int getSortColumn(Cursor cursor) {
		// Sections follow the title, so untitled folders fall into the first section even when
		// their path name is shown.
		return cursor.getColumnIndex(Media.TITLE);
	}
	
	@Override
	void sendToContainer(List<Integer> poss,boolean checked) {
		for(Integer pos : poss) {
			Cursor c = (Cursor)getItem(pos);
			FolderObject folder = new FolderObject(c);
			if(checked) {
				container4.addTransportable(new FolderTransport(context, folder));
			}else {
				container4.removeTransportable(new FolderTransport(context, folder));
			}
			
			String parentKey = MediaUtils.folderKey(folder.folderId);
			// One query per toggled folder; each returned file is sent as a file transport rather
			// than a media transport.
			List<FileObject> files = MediaQuery.getFilesInFolder(context, folder.folderId);
			
			Logger.debug(className + " sendChangeToContainer " + files);
			for(FileObject track : files) {
				if(checked) {
					container4.addTransportable(new FileTransport(context, parentKey, track));
				}else{
					container4.removeTransportable(new FileTransport(context, parentKey, track));
				}
			}
		}
	}
	
	@Override
	Object getDataValue(Cursor cursor) {
		// The folder id is what setSelected keys with the "folder" category.
		return cursor.getLong(cursor.getColumnIndex(Media._ID));
	}

}
