/*
 * Close button for the banner ad: hides its container, turns ads off and requests a new native ad.
 */
package com.cytalor.home;

import android.view.View;

class AdCloseListener implements View.OnClickListener {
	
	HomeFragment fragment;
	
	AdCloseListener(HomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.adContainer.setVisibility(View.GONE);
		fragment.adEnabled = false;
		fragment.loadNativeAd();
	}
}
