/*
 * Listens to the action-column fade when it runs without the delayed hide step: at start it fires
 * the adapter's pending refresh callback, and at end it clears the adapter's animation flags and
 * animateAds.
 */
package mobi.zennora.abc.ui.adapter;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 指定动画的开始与结束的回调函数.
 * 
 */
class AnimationEndListener implements AnimationListener {

	final WifiListAdapter adapter;

	/**
	 * 构造函数.
	 * 
	 * @param adapter
	 *            适配器实例
	 */
	AnimationEndListener(WifiListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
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
