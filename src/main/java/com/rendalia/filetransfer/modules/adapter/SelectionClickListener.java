/*
 * Toggles one row's check, notifies the fragment, redraws the list, and keeps the fragment's
 * all-checked flag in step.
 */
package com.rendalia.filetransfer.modules.adapter;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
	final int position;
	final MediaCursorAdapter adapter;
	
	
	SelectionClickListener(MediaCursorAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		
		// The state before the toggle decides which all-checked update follows.
		boolean checked = adapter.isSelected(position);
		adapter.setSelected(position, !checked, true);
		adapter.notifyDataSetChanged();
		
		//notify parent transport changed
		
		if(checked){
			adapter.container.setAllChecked(false);
		}else if(!checked && adapter.isAllSelected()) {
			// Sets the flag only once the toggle leaves every row selected.
			adapter.container.setAllChecked(true);
		}
		
	}
}
