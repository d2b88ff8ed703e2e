/*
 * Listens to the desk float dialog's show animation and, once it ends, tells the manager's
 * FloatCallback that the dialog is shown. Start, cancel and repeat are ignored.
 */
package mobi.zennora.abc.ui.dialog;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ShowAnimListener implements AnimatorListener {

    final DeskFloatDialogMgr dialogMgr;

    ShowAnimListener(DeskFloatDialogMgr dialogMgr) {
        this.dialogMgr = dialogMgr;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The callback is optional and may be null.
        if (this.dialogMgr.callback != null) {
            this.dialogMgr.callback.onShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
