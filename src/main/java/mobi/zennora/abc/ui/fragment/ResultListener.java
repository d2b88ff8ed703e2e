/*
 * Callback that hands a batch of Wi-Fi check results to the handler of the RefreshHandler's owner
 * as a message.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Message;

import java.util.ArrayList;

import mobi.zennora.wifilibrary.hotspot.WifiCheckResult;
import mobi.zennora.wifilibrary.hotspot.WifiResultsCallback;

class ResultListener implements WifiResultsCallback{
	 final RefreshHandler hostHandler;
	
	  ResultListener( RefreshHandler rf){
		hostHandler = rf;
	  }
	 @Override
	    public void onResults(ArrayList<WifiCheckResult> results) {
	        // The list travels as msg.obj under what code 2, which the receiving handler must
	        // match.
	        Message msg = new Message();
	        msg.what = 2;
	        msg.obj = results;
	        hostHandler.owner.handler.sendMessage(msg);
	    }

}
