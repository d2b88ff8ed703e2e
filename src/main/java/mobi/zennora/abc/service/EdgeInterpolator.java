/*
 * Repurposes an animation interpolator as a per-frame callback that slides the floating ball to a
 * screen edge. The animation it drives runs alpha from 1 to 1, so it changes nothing visible. Each
 * getInterpolation call moves the ball along one axis, keeps the other axis fixed, and saves the
 * position.
 */
package mobi.zennora.abc.service;

import android.view.animation.Interpolator;

import mobi.zennora.abc.ui.view.Edge;

class EdgeInterpolator implements Interpolator {
    final Edge varEdge;
    final int verStart;
    final int verEnd;
    final int verM;
    final int verN;
    final FloatingWindowManager owner;

    EdgeInterpolator(FloatingWindowManager owner,
                     Edge side, int start, int end, int m, int n) {
        this.owner = owner;
        this.varEdge = side;
        this.verStart = start;
        this.verEnd = end;
        this.verM = m;
        this.verN = n;
    }

    @Override
    public float getInterpolation(float input) {
        if (owner.floatingView.getParent() != null) {
            if (this.varEdge == Edge.LEFT || this.varEdge == Edge.RIGHT) {

                // Linear position along the axis. Example: start 100, end 1080, input 0.5 gives x
                // = 100 + (int)(0.5 * 980) = 590.
                owner.ballLayoutParams.x =
                        verStart
                                + (int) (input * (verEnd - verStart));
                owner.ballLayoutParams.y = verM;

                owner.windowManager.updateViewLayout(
                        owner.floatingView, owner.ballLayoutParams);
            } else if (this.varEdge == Edge.TOP
                    || this.varEdge == Edge.BOTTOM) {

                // For top and bottom edges the roles swap: x is held at verN and y travels from
                // verStart to verEnd.
                owner.ballLayoutParams.x = verN;
                owner.ballLayoutParams.y = verStart
                        + (int) (input * (verEnd - verStart));

                owner.windowManager.updateViewLayout(
                        owner.floatingView, owner.ballLayoutParams);
            }

            // Saved on every frame, so wherever the slide stops is already stored in preferences.
            owner.saveFloatingPosition(owner.ballLayoutParams);
        }
        // The constant 0 is harmless because the animated property is 1 at both ends; only the
        // side effects above matter.
        return 0;
    }
}
