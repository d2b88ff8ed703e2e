/*
 * Runs when the ad loader cancels the list's top ad: it drops the recorded ad row from the
 * adapter, hides and detaches the views inside the shared ad layout, then notifies so the list
 * redraws.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;

import mobi.zennora.adlibrary.nativead.view.AdCancelListener;

/**
 * AdLoadCallback 广告加载回调.
 * 
 */
class AdLoadCallback implements AdCancelListener {

	final WifiListAdapter adapter;

	AdLoadCallback(WifiListAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onCancel() {

		if (adapter.adItem != null)
			adapter.remove(adapter.adItem);
		if(adapter.adView != null){
			View child = adapter.adView.getChildAt(0);
			if (child != null) {
				child.setVisibility(View.GONE);
			}
			adapter.adView.removeAllViewsInLayout();
		}
		
		adapter.notifyDataSetChanged();
	}
}
