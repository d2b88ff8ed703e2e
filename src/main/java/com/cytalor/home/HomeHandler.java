package com.cytalor.home;

import android.os.Handler;
import android.os.Message;

/**
 * The fragment's main-thread messages: 1101 game list, 1001 load timeout, 1004 back from the
 * network settings, 1102 carousel step.
 */
class HomeHandler extends Handler {
	final HomeFragment fragment;

	HomeHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// A message that arrives after the view is gone is dropped.
		if (fragment.getActivity() == null) {
			return;
		}
		switch (msg.what) {
		case 1101:
			fragment.onGameListLoaded(msg.obj.toString());
			break;
		case 1001:
			fragment.onLoadTimeout();
			break;
		case 1004:
			fragment.onNetworkSettingsClosed();
			break;
		case 1102:
			if (fragment.viewPager.getAdapter() != null && fragment.pageCount < fragment.viewPager.getAdapter().getCount()) {
				fragment.viewPager.setCurrentItem(fragment.pageCount);
			}
			break;
		default:
			break;
		}
	}
}
