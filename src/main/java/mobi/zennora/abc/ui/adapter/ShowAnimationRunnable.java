/*
 * WifiListAdapter.getApView posts this with a 100 ms delay to attach the fade animation to the row
 * view it has just hidden.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * ShowAnimationRunnable，延迟为view设置动画.
 * 
 */
class ShowAnimationRunnable implements Runnable {
    final WifiListAdapter adapter;
	final View view;
	final Animation animation;

    ShowAnimationRunnable(WifiListAdapter adapter, View view,
  		Animation animation) {
  	this.adapter = adapter;
  	this.view = view;
  	this.animation = animation;
      }

	@Override
	public void run() {
		this.view.setAnimation(animation);
	}
  }
