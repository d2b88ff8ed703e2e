/*
 * Click handler for one ad row: at click time it reads the ad URL of the item at its stored
 * position and opens AdJumpActivity with it as the Url extra.
 */
package com.cytalor.home;

import android.content.Intent;
import android.view.View;

import com.cytalor.teebikgames.AdJumpActivity;

class AdClickListener implements View.OnClickListener {
	
	final GameListAdapter adapter;
	final int position;
	
	AdClickListener(GameListAdapter adapter, int position) {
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
