/*
 * Receives message 301 from LoadListRunnable and puts the list it carries into
 * WifiConnectedMoreFragment's adapter, on the handler's own thread rather than on the loader
 * thread.
 */
package mobi.zennora.abc.ui.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class MoreListHandler extends Handler {
	final WifiConnectedMoreFragment fragment;
	MoreListHandler(WifiConnectedMoreFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {

		case 301:
			@SuppressWarnings("rawtypes") List results = (List) msg.obj;
			
			fragment.resultAdapter.setItems(results);
				
			break;

		}
	}

}
