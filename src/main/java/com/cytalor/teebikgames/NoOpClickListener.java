/*
 * Click listener whose onClick returns at once, so attaching it swallows clicks with no effect.
 */
package com.cytalor.teebikgames;

import android.view.View;

class NoOpClickListener implements View.OnClickListener{

	final GameActivity activity;
	
	NoOpClickListener(GameActivity activity){
		
		this.activity=activity;
	}
	
	public void onClick(View v){
		// Do Nothing!
		
		return;
	}
}
