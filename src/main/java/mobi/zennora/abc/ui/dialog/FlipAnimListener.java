package mobi.zennora.abc.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the first quarter turn of the ad flip: edge-on, the placeholder picture and text give way to the
 * loaded ad view, which the second quarter turn brings into view.
 */
class FlipAnimListener extends AnimatorListenerAdapter {
    final DeskFloatDialogMgr dialogMgr;

    FlipAnimListener(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View adView = dialogMgr.adView;
        if (adView == null || adView.getParent() != null) {
            return;
        }
        dialogMgr.adText.setVisibility(View.GONE);
        dialogMgr.imgAdView.setVisibility(View.GONE);
        dialogMgr.layoutAdView.addView(adView);
    }
}
