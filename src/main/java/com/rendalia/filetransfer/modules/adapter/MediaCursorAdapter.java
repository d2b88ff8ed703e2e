/*
 * Base cursor adapter for every music list: it inflates and binds the common row, builds A–Z
 * fast-scroll sections from each subclass's sort column, and tracks which rows are checked.
 * swapCursor must rebuild the section starts before the new cursor is bound, since bindView uses
 * them to decide where headers go. Selection is stored by cursor position, along with a
 * category-prefixed key, in two collections that change together. Changes that should reach the
 * fragment go through the subclass's sendToContainer.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.SectionIndexer;

import com.rendalia.filetransfer.AppResources;
import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.modules.media.MediaUtils;
import com.rendalia.filetransfer.modules.media.MusicFragment;
import com.rendalia.filetransfer.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class MediaCursorAdapter extends CursorAdapter implements SectionIndexer{
	
	protected MusicFragment container;
	/**
	 * This is the fragment's activity, captured when the adapter is built; subclasses use it for
	 * queries, strings and transports.
	 */
	protected Context context;
	protected String logTag = getClass().getSimpleName();
	
	/**
	 * Maps a section index to the cursor position of its first row; only sections that have rows
	 * get an entry.
	 */
	private SparseIntArray sectionStarts;
	/**
	 * Holds 28 sections: "@" for values that sort before "a", such as digits or empty values, then
	 * A to Z, and "#" for everything else.
	 */
	private String letters = "@ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
	protected Map<String, Integer> sectionIndexes;
	private String[] sectionTitles;
	private Set<Integer> selectedPositions;
	/**
	 * Holds the keyOf form of each selected row's data value, indexed by the same positions as
	 * selectedPositions.
	 */
	private Map<Integer, String> selectedPaths;
	private String category;

	public MediaCursorAdapter(MusicFragment container, String category, Cursor c, int flag) {
		super(container.getActivity(), c, flag);
		
		this.category = category;
		// Must run before any cursor is swapped in, because rebuildSections reads the section
		// titles built here.
		initialize(container);
	}
	
	@Override
	public Object[] getSections() {
		return getSectionTitles();
	}

	private void initialize(MusicFragment container) {
		this.container = container;
		this.context = container.getActivity();
		selectedPositions = new HashSet<Integer>();
		selectedPaths = new HashMap<Integer, String>();
		
		sectionIndexes = new HashMap<String, Integer>();
		sectionTitles = new String[letters.length()];
		for(int i = 0; i < letters.length(); i++) {
			sectionTitles[i] = Character.toString(letters.charAt(i));
		}
		sectionStarts = new SparseIntArray();
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(FileTransferLayoutIds.ft_listitem_music_list, null, false);
		view.setTag(new ViewHolder(this, view));
		
		return view;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder viewHolder = (ViewHolder)view.getTag();
		
		int position = cursor.getPosition();
		
		// sectionStarts was built from this same cursor, so a row opens its section only when its
		// position equals the recorded start.
		int section = indexOfSection(sortLetter(cursor));
		// show the section header only on the first row of each section
		if (sectionStarts.get(section) == position) {
			viewHolder.sectionText.setText(letters.charAt(section) + "");
			viewHolder.sectionLayout.setVisibility(View.VISIBLE);
		}else {
			viewHolder.sectionLayout.setVisibility(View.GONE);
		}
		
		if(isSelected(position)) {
			viewHolder.checkIcon.setImageResource(AppResources.ft_selected);
		}else {
			viewHolder.checkIcon.setImageResource(AppResources.ft_not_selected);
		}
		
		// A new listener per bind ties the icon to the position the view now shows, since views
		// are recycled.
		viewHolder.checkIcon.setOnClickListener(new SelectionClickListener(this, position));
	}
	
	abstract Object getDataValue(Cursor cursor);
	abstract void sendToContainer(List<Integer> positions, boolean checked);
	
	abstract int getSortColumn(Cursor cursor);
	
	/**
	 * Finds the start of the next section that has rows: with starts only for A (0) and C (5),
	 * nextSectionPosition(1) skips B (2) and returns 5; it returns -1 when no later section has
	 * rows.
	 */
	public int nextSectionPosition(int section) {
		int pos = -1;
		section += 1;
		pos = sectionStarts.get(section, -1);
		while(pos == -1 && section < sectionTitles.length - 1) {
			section += 1;
			pos = sectionStarts.get(section, -1);
		}
		
		return pos;
	}
	
	@Override
	public int getPositionForSection(int section) {
		// Returns -1 for a letter with no rows.
		return sectionStarts.get(section, -1);
	}
	

	@Override
	public int getSectionForPosition(int position) {
		Cursor cursor = getCursor();
		// This moves the shared cursor, so callers must not rely on its position afterward.
		cursor.moveToPosition(position);
		return indexOfSection(sortLetter(cursor));
	}

	// the upper-cased first letter of the row's sort value; a null or empty value gives "", which
	// goes to the first section
	private String sortLetter(Cursor cursor) {
		String title = cursor.getString(getSortColumn(cursor));
		return (title == null || title.isEmpty()) ? "" : title.substring(0, 1).toUpperCase();
	}

	public String[] getSectionTitles() {
		return sectionTitles;
	}

	@Override
	public Cursor swapCursor(Cursor cursor) {
		if (cursor != null) {
			// Sections are rebuilt before super.swapCursor, which notifies the list, so the first
			// bind already sees the new starts.
			rebuildSections(cursor);
			Logger.debug("demo", "--" + sectionStarts);
		}

		return super.swapCursor(cursor);
	}

	// records the first cursor position of every section
	private void rebuildSections(Cursor cursor) {

		// (char) -1 matches no letter, so the first row always opens a section.
		char lastSection = (char) -1;
		sectionStarts.clear();
		// Rewinds to just before row 0 so that the first moveToNext lands on row 0.
		cursor.moveToPosition(-1);
		while (cursor.moveToNext()) {
			int pos = cursor.getPosition();
			int section = indexOfSection(sortLetter(cursor));

			char currentSection = letters.charAt(section);
			if (currentSection != lastSection) {
				// put overwrites, so if a letter comes back after a different one, the later run's
				// start replaces the earlier one.
				sectionStarts.put(section, pos);
			}
			lastSection = currentSection;
		}

	}

	// values that match no letter go to the first or the last section
	private int indexOfSection(String section) {
		for (int i = 0; i < sectionTitles.length; i++) {
			if (sectionTitles[i].equals(section)) {
				return i;
			}
		}

		// A lone letter that is not in the titles is compared with "a": "1" sorts lower and goes
		// to section 0, while "É" sorts higher and goes to section 27.
		return section.compareTo("a") < 0 ? 0 : sectionTitles.length - 1;
	}

	public String getLetters() {
		return letters;
	}
	
	public Context activityContext() {
		return context;
	}
	
	public MusicFragment getContainer() {
		return container;
	}

	public void selectAll(boolean checked) {
		// Notifies the container for each row that changes; rows already in the target state are
		// skipped inside setSelected, so nothing is sent twice.
		for(int i = 0; i < getCount(); i++)
			setSelected(i, checked, true);
		
		if(checked) {
			container.setAllChecked(true);
		}else{
			container.setAllChecked(false);
		}
		notifyDataSetChanged();
	}
	
	public boolean isSelected(int position) {
		return selectedPositions.contains(position);
	}
	
	/**
	 * The path must be in the keyOf form stored by setSelected. Only selected positions have
	 * entries, so a match can only be unselected, and checked true leaves it unchanged.
	 */
	public void setSelectedByPath(String path, boolean checked) {
		int pos = -1;
		for(Integer key: selectedPaths.keySet()) {
			String val = selectedPaths.get(key);
			if(val.equals(path)) {
				pos = key;
				break;
			}
		}
		
		if(pos > -1)
			setSelected(pos, checked, false);
	}
	
	public void setSelected(int position, boolean checked, boolean notifyParent) {
		
		
		// Only a real change updates both collections and notifies, so repeated calls with the
		// same state do nothing.
		if(checked){
			if(!selectedPositions.contains(position)) {
				Cursor c = (Cursor)getItem(position);
				selectedPositions.add(position);
				// getItem moves the shared cursor to position before getDataValue reads it.
				selectedPaths.put(position, MediaUtils.keyOf(getCategory(), getDataValue(c)));
				
				
				if(notifyParent) {
					sendToContainer(toList(Integer.valueOf(position)), true);
				}
			}
		}else {
			if(selectedPositions.contains(position)) {
				selectedPositions.remove(position);
				selectedPaths.remove(position);
				
				if(notifyParent) {
					sendToContainer(toList(Integer.valueOf(position)), false);
				}
			}
		}
	}
	
	public void clearSelection() {
		for(Integer pos: selectedPositions){
			pos.intValue();
		}
		
		selectedPositions.clear();
		selectedPaths.clear();
	}

	public boolean isAllSelected() {
		// With an empty or missing cursor the count is 0, so this returns true.
		for(int i = 0; i < getCount(); i++) {
			if(!selectedPositions.contains(i))
				return false;
		}
		
		return true;
	}
	
	/**
	 * Wraps single positions so they fit sendToContainer's list parameter.
	 */
	private List<Integer> toList(Integer... pos) {
		List<Integer> posList = new ArrayList<Integer>();
		for(Integer p : pos) {
			posList.add(p);
		}
		return posList;
	}
	
	public String getCategory() {
		return category;
	}
}
