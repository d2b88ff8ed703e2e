package com.cytalor.widget;

import android.view.View;

/**
 * Adapter side of ExpandableTreeView's pinned group header.
 */
public interface PinnedHeaderAdapter {
	/** The header is hidden. */
	int PINNED_HEADER_GONE = 0;
	/** The header is shown at the top. */
	int PINNED_HEADER_VISIBLE = 1;
	/** The header is being pushed up by the next group. */
	int PINNED_HEADER_PUSHED_UP = 2;

	/**
	 * State of the header for the row at the top; childPosition is -1 for a group row.
	 */
	int getHeaderState(int groupPosition, int childPosition);

	/**
	 * Binds the pinned header to its group; the last argument is the header's alpha (0..255).
	 */
	void updateGroupHeader(View view, int groupPosition, int firstVisibleItem, int visibleItemCount);

	/** Remembers whether the user opened (1) or closed (0) a group. */
	void setGroupState(int groupPosition, int state);

	int getGroupState(int groupPosition);
}
