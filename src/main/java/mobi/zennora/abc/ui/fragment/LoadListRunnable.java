/*
 * Background task for WifiConnectedMoreFragment that builds the filtered result-card list and
 * sends it as message 301 to the fragment's handler, where MoreListHandler hands it to the
 * adapter.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.os.Message;

import java.util.List;

import mobi.zennora.abc.ui.result.CardUtil;
import mobi.zennora.toolboxlibrary.config.jsonbean.ResultConfigBean;
import mobi.zennora.toolboxlibrary.config.jsonbean.Types;

class LoadListRunnable implements Runnable {
	final WifiConnectedMoreFragment fragment;
	LoadListRunnable(WifiConnectedMoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		List<ResultConfigBean.Item> results = CardUtil.filterResultItems((Activity) fragment.getActivity(), (Types.WifiFunctions) null);
		// A null list sends no message, so the adapter keeps the items it already had.
		if(results != null){
			Message msg = new Message();
            msg.what = 301;
			msg.obj = results;
			fragment.messageHandler.sendMessage(msg);
		}
	}
}
