/*
 * Finishes the delayed fade on an access-point row: at start it fires the adapter's pending
 * refresh callback; at end it makes target visible, hides sibling unless it is already gone, then
 * clears the adapter's animation flags and animateAds.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 动画结束时切换两个view的可见性.
 * 
 */
class HideViewAnimationListener implements AnimationListener {
    final WifiListAdapter adapter;
	/**
	 * target is the action view that getApView hid before the fade; sibling is the other action
	 * view on the same row.
	 */
	final View target;
	final View sibling;

    HideViewAnimationListener(WifiListAdapter adapter,
  		final View target, final View sibling) {
  	this.adapter = adapter;
          this.target = target;
          this.sibling = sibling;
      }
  

      @Override
      public void onAnimationEnd(Animation arg0) {
          adapter.swapVisibility(target, sibling);
          adapter.resetAnimationFlags();
          adapter.setAnimateAds(false);
      }

      @Override
      public void onAnimationRepeat(Animation arg0) {

      }

      @Override
      public void onAnimationStart(Animation arg0) {
          if (adapter.listener != null) {
              adapter.listener.onRefresh();
          }

      }

  }
