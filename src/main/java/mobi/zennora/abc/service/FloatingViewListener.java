/*
 * Turns the ball view's drag, edge-snap and tap callbacks into window updates on
 * FloatingWindowManager. Every position change writes into the shared ballLayoutParams and pushes
 * it with updateViewLayout. Moves are applied only while the view is shown and attached.
 */
package mobi.zennora.abc.service;

import android.annotation.TargetApi;
import android.os.Build;

import mobi.zennora.abc.ui.view.Edge;
import mobi.zennora.abc.ui.view.ViewCallback;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.VersionUtil;

class FloatingViewListener implements ViewCallback {
    final FloatingWindowManager owner;

    FloatingViewListener(FloatingWindowManager owner) {
        this.owner = owner;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onEdgeChanged(final Edge side, final int start,
                              final int end, final int m, final int n) {
        // isAttachedToWindow exists only from KitKat, so older versions rely on isShown alone;
        // updating layout on a view the WindowManager doesn't hold would throw.
        if (owner.floatingView.isShown()
                && (VersionUtil.isAtLeast(Build.VERSION_CODES.KITKAT)
                ? owner.floatingView.isAttachedToWindow()
                : true)) {
            owner.animateToEdge(side, start, end, m, n);
        }

    }

    /**
     * 小球移动时
     */
    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onProgress(int x, int y) {
        if (owner.floatingView.isShown()
                && (VersionUtil.isAtLeast(Build.VERSION_CODES.KITKAT)
                ? owner.floatingView.isAttachedToWindow()
                : true)) {

            // Drag frames are not saved; the position is persisted by the edge slide
            // (EdgeInterpolator) or by stopFloating.
            owner.ballLayoutParams.x = x;

            owner.ballLayoutParams.y = y;
            owner.windowManager.updateViewLayout(
                    owner.floatingView, owner.ballLayoutParams);
        }

    }

    /**
     * 点击小球时回调
     */
    @Override
    public void onStart() {
        ALog.d(FloatingWindowManager.logTag, 4, "mFloatingView clicked");

        // Removes the ball and starts the expand animation that ends in the dialog.
        owner.expandToDialog();
        ToolBoxAnalytics.sendUiEvent("ClickFloatingBall", null, null);
    }
}
