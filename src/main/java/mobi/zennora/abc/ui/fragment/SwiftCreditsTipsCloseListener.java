/*
 * When the tips close button is clicked, slides the scroll view up by the banner's height over 500
 * ms and lets TipsFadeOutListener hide the banner when the slide ends. It also increments the
 * stored close count that onViewCreated checks.
 */
package mobi.zennora.abc.ui.fragment;

import android.animation.ObjectAnimator;
import android.view.View;

import org.dragonboy.util.PrefUtil;

class SwiftCreditsTipsCloseListener implements View.OnClickListener {
    final SwiftCreditsFragment owner;

    SwiftCreditsTipsCloseListener(SwiftCreditsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        ObjectAnimator down = ObjectAnimator.ofFloat(owner.scrollView, "translationY", new float[]{0.0f, (float) (-owner.tipsLayout.getHeight())});
        down.addListener(new TipsFadeOutListener(this));
        down.setDuration(500).start();
        int tipsDispalyNum = PrefUtil.getInt(owner.context, "tips_dispaly_num", 0);
        PrefUtil.putInt(owner.context, "tips_dispaly_num", tipsDispalyNum + 1);
    }
}
