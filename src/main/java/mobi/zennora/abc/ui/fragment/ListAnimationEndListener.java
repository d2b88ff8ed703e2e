package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

class ListAnimationEndListener implements Animation.AnimationListener {
    final WifiListFragment fragment;

    ListAnimationEndListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The scan is only marked done once the list animation finishes. The adapter is told at the
     * same point.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.listView.clearAnimation();
        this.fragment.scanPending = false;
        this.fragment.listAdapter.setAnimationDone(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
