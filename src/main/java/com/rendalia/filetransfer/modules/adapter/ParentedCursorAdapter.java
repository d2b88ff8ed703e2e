/*
 * Base for lists opened from a row of another adapter; it records that row and derives the parent
 * key that the child transports are filed under.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.database.Cursor;

import com.rendalia.filetransfer.modules.media.MediaUtils;

public abstract class ParentedCursorAdapter extends MediaCursorAdapter {
	
	private int parentPosition;
	private MediaCursorAdapter parentAdapter;
	private String parentKey;
	
	public ParentedCursorAdapter(MediaCursorAdapter parentAdapter, int parentPosition, String category, Cursor c, int flag)  {
		super(parentAdapter.getContainer(), category, c, flag);
		
		this.parentAdapter = parentAdapter;
		this.parentPosition = parentPosition;
		// The key is computed once here, so the parent's cursor must cover parentPosition at
		// construction, and later changes to the parent row are not reflected.
		Cursor parentCursor = (Cursor)this.parentAdapter.getItem(this.parentPosition);
		parentKey = MediaUtils.keyOf(parentAdapter.getCategory(), parentAdapter.getDataValue(parentCursor));
	}
	
	public int getParentPosition() {
		return parentPosition;
	}
	
	public String getParentKey() {
		return parentKey;
	}
	
	public MediaCursorAdapter getParentAdapter() {
		return parentAdapter;
	}

}
