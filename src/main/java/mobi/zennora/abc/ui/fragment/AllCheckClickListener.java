/*
 * Handles clicks on the all-check button of WifiConnectedApFragment: it raises a stored click
 * counter, starts the fragment's circle animator and sends a UI analytics event.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.util.PrefUtil;

class AllCheckClickListener implements View.OnClickListener {
	final WifiConnectedApFragment fragment;
	AllCheckClickListener(WifiConnectedApFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		// A missing preference reads as 0, so the first click stores 1.
		int check_times = PrefUtil.getInt(fragment.getActivity(), "wifi_check_times", 0);
		check_times = check_times + 1;
		PrefUtil.putInt(fragment.getActivity(), "wifi_check_times", check_times);
		
		fragment.circleAnimator.start();
		
		ToolBoxAnalytics.sendUiEvent("ClickAllCheck", null, null);
	}
	
	
}
