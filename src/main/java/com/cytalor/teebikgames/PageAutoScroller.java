/*
 * Moves the activity's banner index one step forward, wrapping after the last banner, then posts
 * message 1102 to activity.handler so the page change is applied where that handler runs.
 */
package com.cytalor.teebikgames;

import android.os.Message;
import android.util.Log;

class PageAutoScroller implements Runnable{
    final MainActivity activity;

    PageAutoScroller(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (this.activity.bannerPager) {
            System.out.println("currentItem: " + this.activity.scrollIndex);
            // With 3 banners, index 2 becomes (2+1)%3 = 0. An empty bannerViews makes the modulo
            // throw ArithmeticException.
            this.activity.scrollIndex = (this.activity.scrollIndex + 1) % this.activity.bannerViews.size();
            Log.d("AndroidTest", "currentItem is  -------------- " + this.activity.scrollIndex);
            Message message = new Message();
            message.what = 1102;
            activity.handler.sendMessage(message);
        }
    }
}
