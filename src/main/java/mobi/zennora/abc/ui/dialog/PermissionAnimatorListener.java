/*
 * Animator callback that removes the floating hint PermissionDialog adds to the window. Only the
 * end callback does work: it takes the view out of the WindowManager if it is still attached.
 */
package mobi.zennora.abc.ui.dialog;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

class PermissionAnimatorListener implements Animator.AnimatorListener {
    final PermissionDialog dialog;
    final View view;
    final WindowManager windowManager;

    PermissionAnimatorListener(PermissionDialog permissionDialog, View suspensionLayout, WindowManager windowManager) {
        dialog = permissionDialog;
        view = suspensionLayout;
        this.windowManager = windowManager;
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        try {
            // The parent check skips a view that was already removed, and any exception from
            // removal is ignored.
            if (view != null && view.getParent() != null) {
                windowManager.removeView(view);
            }
        }catch(Exception exception){
        }
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
