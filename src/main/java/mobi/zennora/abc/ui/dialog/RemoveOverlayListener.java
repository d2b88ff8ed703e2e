/*
 * Animator listener for the float window's root view. When the animation ends, it removes the view
 * from the WindowManager and clears owner.shown; a pause makes the view invisible.
 */
package mobi.zennora.abc.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import org.dragonboy.alog.ALog;

/**
 * <h1><strong>移除view的动画完成监听器</strong></h1><br>
 * Animation finished listener, It will remove the overlayView from window.<br>
 */
class RemoveOverlayListener extends AnimatorListenerAdapter {
    final WifiStateFloatWindow owner;

    RemoveOverlayListener(WifiStateFloatWindow owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        super.onAnimationEnd(arg0);

        owner.viewHolder.rootView.clearAnimation();

        // 移除window
        WindowManager windowManager = (WindowManager) owner.context.getSystemService(Context.WINDOW_SERVICE);
        try {
            // removeView throws if the view is not attached to the window manager; the error is
            // then only logged, and owner.shown keeps its old value.
            windowManager.removeView(owner.viewHolder.rootView);

            owner.shown = false;
        } catch (Exception e) {
            ALog.e(WifiStateFloatWindow.TAG, 1, "exception " + e.getMessage());
        }
    }

    @Override
    public void onAnimationPause(Animator animation) {
        super.onAnimationPause(animation);

        // INVISIBLE hides the view but, unlike GONE, keeps its layout space.
        owner.viewHolder.rootView.setVisibility(View.INVISIBLE);
    }
}
