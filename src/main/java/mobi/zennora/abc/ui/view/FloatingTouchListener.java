/*
 * Turns raw touches on the floating ball into drags, clicks and edge snaps. A down event records
 * the pointer and the ball's stored offset, and each move adds the pointer delta to that offset
 * and reports it. The up event treats a movement under 5 dp as a click, and otherwise snaps the
 * ball to the nearest screen edge. The snap stores the new offset in the view, saves the edge
 * choice in preferences and tells the callback.
 */
package mobi.zennora.abc.ui.view;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.DeviceInfo;
import org.dragonboy.util.PrefUtil;

class FloatingTouchListener implements View.OnTouchListener {

    /**
     * Raw screen position of the pointer at ACTION_DOWN.
     */
    public int downX;
    public int downY;

    /**
     * Ball offset at ACTION_DOWN; every move is applied relative to it.
     */
    public int startX;
    public int startY;

    final FloatingBallView floater;

    FloatingTouchListener(FloatingBallView floater) {
        this.floater = floater;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ALog.d(FloatingBallView.TAG, 4, "onTouch:" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("devuser222", "onTouch");
                floater.touchState = 0;
                this.downX = (int) event.getRawX();
                this.downY = (int) event.getRawY();
                this.startX = floater.lastLayoutParamsX;
                this.startY = floater.lastLayoutParamsY;
                floater.animateFade(false);
                break;
            case MotionEvent.ACTION_MOVE:
                floater.touchState = 2;
                // Raw coordinates keep the delta independent of the view moving under the finger.
                // A down at (100, 200) from offset (0, 0) followed by a move to (130, 260) gives
                // offset (30, 60).
                int dx = (int) event.getRawX() - this.downX;
                int dy = (int) event.getRawY() - this.downY;
                floater.lastLayoutParamsX = this.startX + dx;
                floater.lastLayoutParamsY = this.startY + dy;
                floater.updateLayout();
                floater.animateFade(false);
                break;
            case MotionEvent.ACTION_UP:
                floater.touchState = 1;
                int up = (int) event.getRawX();
                int up2 = (int) event.getRawY();
                // Under 5 dp in both axes counts as a tap. A tap restores the starting offset, so
                // small jitter does not shift the ball.
                int threshold = DeviceInfo.dipToPx(floater.getContext(), 5);
                if (Math.abs(up - this.downX) < threshold && Math.abs(up2 - this.downY) < threshold) {
                    floater.lastLayoutParamsX = this.startX;
                    floater.lastLayoutParamsY = this.startY;
                    floater.updateLayout();
                    floater.handleClick();
                } else {

                    ToolBoxAnalytics.sendEventWithValue("MoveFloatingBall", null, null);

                    Edge edge = Edge.LEFT;
                    int oldCoordinate = 0;
                    int newCoordinate = 0;

                    // Y is counted from the screen's vertical center, which is why screenHeight/2
                    // is added before measuring the top and bottom gaps.
                    int winSize = (floater.getMeasuredWidth()) / 2;
                    int leftSpace = floater.lastLayoutParamsX + winSize;
                    int rightSpace = floater.screenWidth - (floater.lastLayoutParamsX + winSize);
                    int topSpace = Math.abs(floater.lastLayoutParamsY + floater.screenHeight / 2
                            + winSize);
                    int bottomSpace = floater.screenHeight
                            - (winSize + (floater.lastLayoutParamsY + floater.screenHeight / 2));

                    // The nearer horizontal gap is compared with the nearer vertical gap, and the
                    // smaller wins. On a 1080 x 1920 screen with a 100 px wide view at (100,
                    // -800), leftSpace is 150, rightSpace 930, topSpace 210 and bottomSpace 1710,
                    // so 150 < 210 snaps left with X set to 0.
                    int primarySpace = (leftSpace < floater.screenWidth / 2) ? (leftSpace) : (rightSpace);
                    int secondDimenSpace = (topSpace < floater.screenHeight / 2) ? (topSpace) : (bottomSpace);

                    if (primarySpace < secondDimenSpace) {
                        if (leftSpace < floater.screenWidth / 2) {
                            oldCoordinate = floater.lastLayoutParamsX;
                            floater.lastLayoutParamsX = 0;
                            edge = Edge.LEFT;
                            newCoordinate = 0;
                            floater.setSideLayout(true);
                            // Stored position types are 1 for left, 0 for right, 2 for top and 3
                            // for bottom.
                            PrefUtil.putInt(floater.appContext, "floating_window_postion_type", 1);
                        } else {
                            oldCoordinate = floater.lastLayoutParamsX;
                            floater.lastLayoutParamsX = floater.screenWidth;
                            edge = Edge.RIGHT;
                            newCoordinate = floater.screenWidth;
                            floater.setSideLayout(false);
                            PrefUtil.putInt(floater.appContext, "floating_window_postion_type", 0);
                        }
                    } else {
                        if (topSpace < floater.screenHeight / 2) {
                            oldCoordinate = floater.lastLayoutParamsY;
                            floater.lastLayoutParamsY = -floater.screenHeight / 2;
                            edge = Edge.TOP;
                            newCoordinate = -floater.screenHeight / 2;
                            // Top and bottom snaps use the left-side layout for the shield and the
                            // ball.
                            floater.setSideLayout(true);
                            PrefUtil.putInt(floater.appContext, "floating_window_postion_type", 2);
                        } else {
                            oldCoordinate = floater.lastLayoutParamsY;
                            floater.lastLayoutParamsY = floater.screenHeight / 2;
                            edge = Edge.BOTTOM;
                            newCoordinate = floater.screenHeight / 2;
                            floater.setSideLayout(true);
                            PrefUtil.putInt(floater.appContext, "floating_window_postion_type", 3);
                        }
                    }

                    if (floater.edge != edge) {
                        floater.edge = edge;
                    }

                    // oldCoordinate and newCoordinate refer only to the snapped axis: X for left
                    // and right, Y for top and bottom.
                    floater.listener.onEdgeChanged(floater.edge, oldCoordinate, newCoordinate, floater.lastLayoutParamsX, floater.lastLayoutParamsY);

                    floater.animateFade(false);
                }
                break;
        }

        // Returning true consumes the down event, which lets the view receive the following move
        // and up events.
        return true;
    }




}
