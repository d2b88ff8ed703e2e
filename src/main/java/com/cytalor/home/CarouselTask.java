/*
 * Advances the home carousel page with wraparound and asks the fragment's handler to show it,
 * holding a lock on the viewPager while doing so.
 */
package com.cytalor.home;

import android.os.Message;
import android.util.Log;

import com.cytalor.common.AppConfig;

class CarouselTask implements Runnable {
	final HomeFragment carousel;

	CarouselTask(HomeFragment c) {
		this.carousel = c;
	}
	
	@Override
	public void run() {
		synchronized (carousel.viewPager) {
			System.out.println("currentItem: " + carousel.pageCount);
			// With 3 indicators, page 2 becomes 0; an empty indicator list makes this a division
			// by zero.
			carousel.pageCount = (carousel.pageCount + 1) % carousel.pageIndicators.size();
			if (AppConfig.getLogLevel() >= AppConfig.levelVerbose) {
				Log.d("AndroidTest", "currentItem is  -------------- " + carousel.pageCount);
			}
			Message msg = new Message(); 
			// 1102 is the message code this task posts for the page change; the fragment's handler
			// must react to that code.
			msg.what = 1102;
			carousel.handler.sendMessage(msg);
		}
	}
}
