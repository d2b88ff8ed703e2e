/*
 * Dialog button listener that confirms the JsResult of a JavaScript alert when pressed, so the
 * page's script can go on.
 */
package com.cytalor.teebikgames;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsResultConfirmListener implements DialogInterface.OnClickListener{

	private final GameWebChromeClient owner;
	private final JsResult jsResult;
	
	JsResultConfirmListener(GameWebChromeClient owner,JsResult jsResult){
		this.owner=owner;
		this.jsResult=jsResult;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		jsResult.confirm();
	}

	
}
