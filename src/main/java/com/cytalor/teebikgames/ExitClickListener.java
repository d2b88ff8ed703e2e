/*
 * Click listener that loads about:blank into the activity's WebView and then finishes the
 * GameActivity.
 */
package com.cytalor.teebikgames;

import android.view.View;

class ExitClickListener implements View.OnClickListener{

	private final GameActivity activity;
	
	ExitClickListener(GameActivity activity){
		
		this.activity=activity;
	}
	
	public void onClick(View v){
		
		activity.webView.loadUrl("about:blank");
		activity.finish();
	}
}
