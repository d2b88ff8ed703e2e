/*
 * Animation listener that, when the list view's animation ends, clears it from the view and asks
 * the fragment to animate the list back in. Start and repeat are ignored.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.animation.Animation;

class ScanAnimationEndListener implements Animation.AnimationListener {
    final WifiListFragment fragment;

    ScanAnimationEndListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The ended animation is cleared first so it is no longer attached when animateListIn
        // starts the next animation.
        this.fragment.listView.clearAnimation();
        this.fragment.animateListIn();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
