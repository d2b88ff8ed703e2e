/*
 * Final step of the boost overlay. When the settle animation ends, it clears BoostOverlay.showing,
 * removes the overlay window, and opens a BoostResultDialog with the strength and signal percent
 * held by its OverlayEndListener.
 */
package mobi.zennora.abc.support;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import mobi.zennora.abc.ui.dialog.BoostResultDialog;

class BoostResultListener extends AnimatorListenerAdapter
{
    final OverlayEndListener owner;

    BoostResultListener(OverlayEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        BoostOverlay.showing = false;

        owner.windowManager.removeView(owner.overlayView);
        BoostResultDialog dialog = new BoostResultDialog(owner.context,
                owner.strength, owner.signalPercent);
        dialog.show();
        // When the dialog is cancelled, DialogCancelListener finishes the host activity through
        // this listener's owner.
        dialog.setOnCancelListener(new DialogCancelListener(this));
    }
}
