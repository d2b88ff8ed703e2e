/*
 * Once posted to the top arrow's queue, it moves the arrow 10 px down and plays the more_top frame
 * animation a single time.
 */
package mobi.zennora.abc.ui.fragment;

import android.graphics.drawable.AnimationDrawable;

import com.nineoldandroids.view.ViewHelper;

import mobi.zennora.deluxe.R;

import org.dragonboy.util.ResourceUtil;

class MoreArrowAnimRunnable implements Runnable {
    final WifiConnectedApFragment owner;

    MoreArrowAnimRunnable(WifiConnectedApFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewHelper.setTranslationY(owner.topArrow, 10.0F);
        AnimationDrawable animationDrawable = (AnimationDrawable) ResourceUtil.getDrawable(owner.getActivity(),
                R.drawable.more_top);
        // If no drawable comes back, the arrow keeps its current image and only the offset is
        // applied.
        if (animationDrawable != null) {
            animationDrawable.setOneShot(true);
            owner.topArrow.setImageDrawable(animationDrawable);
            animationDrawable.start();
        }
    }
}
