/*
 * Handles the install label on an ad row the same way as a row click: it opens AdJumpActivity with
 * the Url extra taken from the item at its stored position.
 */
package com.cytalor.home;

import android.content.Intent;
import android.view.View;

import com.cytalor.teebikgames.AdJumpActivity;

class AdInstallClickListener implements View.OnClickListener {
	
	final GameListAdapter adapter;
	final int position;
	
	AdInstallClickListener(GameListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.getActivity(), 
				AdJumpActivity.class);
		intent.putExtra("Url", 
				adapter.items.get(position).adItem.url);
		
		adapter.fragment.getActivity().startActivity(intent);
	}

}
