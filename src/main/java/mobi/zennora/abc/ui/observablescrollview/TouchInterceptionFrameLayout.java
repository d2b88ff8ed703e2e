/*
 * A FrameLayout that lets a TouchInterceptionListener decide, event by event, whether to take a
 * touch gesture away from its children. onInterceptTouchEvent records the down point and a copy of
 * the down event, then asks the listener on the down and on each move, passing the offset from the
 * down point. onTouchEvent feeds the listener down, move and up/cancel callbacks while it
 * intercepts. When the listener lets go, onTouchEvent hands the gesture back by sending a
 * synthetic down plus the current event to the touched child. The boolean fields carry gesture
 * state between the two methods and are reset on up, on cancel, or on a released move.
 */
package mobi.zennora.abc.ui.observablescrollview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TouchInterceptionFrameLayout extends FrameLayout {

    private TouchInterceptionListener interceptionListener;
    /**
     * Origin for dx/dy. It is set on down, or on a move that arrives with no recorded down. It
     * moves to the current point when interception starts, so the deltas restart at zero.
     */
    private PointF downPoint;
    /**
     * History-free copy of the last down, used as the template for synthetic downs sent to
     * children or to the listener.
     */
    private MotionEvent downEvent;
    /**
     * True when a synthetic down must go to the children before the next event they receive.
     */
    private boolean pending;
    private boolean intercepting;
    /**
     * Whether the listener already got onDownMotionEvent for the current interception, so that
     * down is sent once.
     */
    private boolean interceptStarted;
    /**
     * Whether the children already got a terminating cancel or up in this gesture, which prevents
     * a second one.
     */
    private boolean upDispatched;

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Setting this listener makes this class intercept scroll events, and then the
     * listener can use the scroll events. If the listener doesn't expect the scroll events,
     * this class falls back to the default behavior.
     * <p/>
     * Passing null to this method makes this class not intercept scroll events.
     *
     * @param interceptionListener Listener that receives the intercepted events.
     */
    public void setScrollInterceptionListener(TouchInterceptionListener interceptionListener) {
        this.interceptionListener = interceptionListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        boolean consumed = false;
        if (interceptionListener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {

                    downPoint = new PointF(ev.getX(), ev.getY());
                    // A copy is needed because the framework recycles ev after dispatch.
                    downEvent = MotionEvent.obtainNoHistory(ev);
                    pending = true;

                    // On a down, moving is false and both deltas are 0. A true answer means the
                    // layout owns the gesture from its start, so interceptStarted matches it.
                    intercepting = interceptionListener.onInterceptMotionEvent(ev, false, 0, 0);
                    interceptStarted = intercepting;
                    upDispatched = false;
                    consumed = intercepting;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    if (downPoint == null) {
                        downPoint = new PointF(ev.getX(), ev.getY());
                    }

                    // Example: a down at (100, 200) and a move to (110, 260) give dx = 10 and dy =
                    // 60.
                    final float dx = ev.getX() - downPoint.x;
                    final float dy = ev.getY() - downPoint.y;

                    intercepting = interceptionListener.onInterceptMotionEvent(ev, true, dx, dy);
                    consumed = intercepting;
                    break;
                }
            }
        }
        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Without a listener the layout behaves like a plain FrameLayout.
        if (interceptionListener == null) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // On an intercepted down, the listener gets onDownMotionEvent and the touched
                // child still receives the down, so it can later be cancelled. Returning true
                // keeps the later events of the gesture coming here.
                if (intercepting) {
                    interceptionListener.onDownMotionEvent(ev);
                    dispatchTouchEvents(ev);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (downPoint == null) {
                    downPoint = new PointF(ev.getX(), ev.getY());
                }

                float dx = ev.getX() - downPoint.x;
                float dy = ev.getY() - downPoint.y;

                // The listener is asked again on every move, so interception can start or stop at
                // any point in the gesture.
                intercepting = interceptionListener.onInterceptMotionEvent(ev, true, dx, dy);
                if (intercepting) {
                    if (!interceptStarted) {
                        interceptStarted = true;
                        // The listener's down is built from the stored down but placed at the
                        // current position, so the listener's gesture starts where interception
                        // began.
                        MotionEvent down = MotionEvent.obtainNoHistory(downEvent);
                        down.setLocation(ev.getX(), ev.getY());
                        interceptionListener.onDownMotionEvent(down);

                        // Restart measuring the movement from the point where interception began
                        downPoint = new PointF(ev.getX(), ev.getY());
                        dy = 0;
                        dx = 0;
                    }
                    // Cancel the children's gesture once the touch is intercepted
                    if (!upDispatched) {
                        upDispatched = true;
                        dispatchTouchEvents(copyWithAction(ev, MotionEvent.ACTION_CANCEL));
                    }

                    // The deltas are measured from downPoint. pending is set so that, if the
                    // listener later releases the gesture, the children get a fresh down before
                    // more moves.
                    MotionEvent move = ev;
                    interceptionListener.onMoveMotionEvent(move, dx, dy);
                    pending = true;
                    return true;

                } else {
                    // The listener released the gesture. A down copied from the stored down, moved
                    // to the current point, goes to the children before this move. The flags then
                    // reset, so a later interception starts with a new listener down and a new
                    // cancel.
                    if (pending) {
                        MotionEvent down = MotionEvent.obtainNoHistory(downEvent);
                        down.setLocation(ev.getX(), ev.getY());
                        dispatchTouchEvents(ev, down);
                    } else {
                        dispatchTouchEvents(ev);
                    }
                    pending = false;
                    interceptStarted = false;
                    upDispatched = false;
                }
                break;
            }
            // End of the gesture. The listener hears up or cancel only while it intercepts. The
            // children get the final event once, preceded by a synthetic down when one is pending.
            // This branch always consumes the event.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                interceptStarted = false;
                if (intercepting) {
                    interceptionListener.onUpOrCancelMotionEvent(ev);
                }

                if (!upDispatched) {
                    upDispatched = true;
                    if (pending) {
                        pending = false;
                        MotionEvent down = MotionEvent.obtainNoHistory(downEvent);
                        down.setLocation(ev.getX(), ev.getY());
                        dispatchTouchEvents(ev, down);
                    } else {
                        dispatchTouchEvents(ev);
                    }
                }
                return true;

            }
        }
        // Non-intercepted downs, released moves and every other action fall back to FrameLayout's
        // handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Copies the event without history and changes only its action, for example turning the
     * current move into ACTION_CANCEL at the same coordinates.
     */
    private MotionEvent copyWithAction(MotionEvent event, int action) {
        MotionEvent copy = MotionEvent.obtainNoHistory(event);
        copy.setAction(action);
        return copy;
    }

    /**
     * Sends ev, preceded by any eventsToBeFirst, to the topmost child whose hit rectangle contains
     * ev's point. Null entries are skipped.
     */
    private void dispatchTouchEvents(MotionEvent ev, MotionEvent... eventsToBeFirst) {

        if (ev == null) {
            return;
        }

        // Find the touched child view, topmost first
        View target;
        for (int i = getChildCount() - 1; i >= 0; i--) {

            target = getChildAt(i);
            if (target == null) {
                continue;
            }
            // getHitRect gives the child's bounds in this layout's coordinates, so ev's
            // layout-relative x and y are tested, truncated to int.
            Rect hitRect = new Rect();
            target.getHitRect(hitRect);

            MotionEvent targetEvent = MotionEvent.obtainNoHistory(ev);
            if (!hitRect.contains((int) targetEvent.getX(), (int) targetEvent.getY())) {
                continue;
            } else {

                // The negated left and top convert layout coordinates into the child's own
                // coordinates. Example: a child at left 40, top 100 turns a touch at (50, 130)
                // into (10, 30). Each event is copied before it is offset, so the caller's events
                // are not changed.
                float dx = -target.getLeft(), dy = -target.getTop();
                boolean dispatched = false;
                if (eventsToBeFirst != null) {
                    for (MotionEvent toFirst : eventsToBeFirst) {
                        if (toFirst == null) {
                            continue;
                        }
                        MotionEvent toFirstEvent = MotionEvent.obtainNoHistory(toFirst);
                        toFirstEvent.offsetLocation(dx, dy);
                        dispatched |= target.dispatchTouchEvent(toFirstEvent);
                    }
                }

                targetEvent.offsetLocation(dx, dy);
                dispatched |= target.dispatchTouchEvent(targetEvent);
                // Stops at the first child that handles any of the events. If the topmost hit
                // child declines, overlapping children beneath it are tried next.
                if (dispatched) {
                    break;
                }
            }
        }
    }
}
