package mobi.zennora.abc.map.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.dragonboy.alog.ALog;

/**
 * Hides the zoom tip when the slide-up animation ends, leaving it GONE in the layout.
 */
class TipHideAnimatorListener extends AnimatorListenerAdapter {
    final ZoomClusterManager owner;

    TipHideAnimatorListener(ZoomClusterManager manager) {
        owner = manager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ALog.d("TB_MapFragment", 4, "隐藏提示");
        owner.fragment.tipsLayout.setVisibility(View.GONE);
    }

}
