/*
 * Intercepts link navigation in the game WebView. URLs that GameActivity.isMarketUrl accepts are
 * handed to AdJumpActivity under the extra "Url", and any other URL loads in place.
 */
package com.cytalor.teebikgames;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GameWebViewClient extends WebViewClient{

	private final GameActivity activity;
	
	GameWebViewClient(GameActivity activity){
		this.activity=activity;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

		
		Log.d("AndroidTest", "url is "+url);
		
        if(GameActivity.isMarketUrl(url)){
			
			Intent it = new Intent(activity,AdJumpActivity.class);
			it.putExtra("Url", url);
			activity.startActivity(it);
			// true keeps the WebView from loading the market URL itself.
			return true;
		}
	    return false;
    }
}
