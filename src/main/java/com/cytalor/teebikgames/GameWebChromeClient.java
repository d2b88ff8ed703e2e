/*
 * Chrome client for the game WebView. It turns JavaScript alerts into native dialogs whose only
 * button confirms the script's result. It also drives the activity's progress bar from load
 * progress, hiding the bar at 100.
 */
package com.cytalor.teebikgames;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GameWebChromeClient extends WebChromeClient{

	private final GameActivity activity;
	
	GameWebChromeClient(GameActivity activity){
		this.activity=activity;
	}
	
	@Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		
		
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
               .setTitle("").setMessage(message)
               .setPositiveButton("ok",new JsResultConfirmListener(this,result));
        // Not cancelable, so back or an outside tap cannot close the dialog without going through
        // the ok button that confirms the JsResult.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        
        // Returning true tells the WebView this alert was handled here, so it shows no default
        // dialog of its own.
        return true;
    }
	
	@Override
    public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
        // At 100 the bar hides; any lower value shows it again.
        if (newProgress == 100) {
        	activity.progressBar.setVisibility(View.GONE);
        } else {
        	activity.progressBar.setVisibility(View.VISIBLE);
        	activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
