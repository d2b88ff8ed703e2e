/*
 * ListView that can hold one open row menu. setTouchableRect stores the menu's rect and marks the
 * list touchable; while that holds, a press outside the rect is intercepted, and onTouchEvent then
 * calls dismissTouchable, which notifies the TouchableListener so the open row slides closed.
 * Presses inside the rect reach the menu buttons as usual.
 */
package com.rendalia.filetransfer.modules.history;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class SlideListView extends ListView {
    private TouchableListener touchableListener = null;
    /**
     * True between setTouchableRect and dismissTouchable; while true, the list's own touch
     * handling is bypassed for the next event.
     */
    private boolean touchable = false;
    private Rect touchableRect;

    public SlideListView(Context context) {
        super(context);
    }

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchableChangeListener(TouchableListener listener) {
        this.touchableListener = listener;
    }

    public void setTouchableRect(Rect rect) {
        if (touchableListener != null) {
            // The listener is told before the state changes; neither shown handler's onMenuOpened
            // does anything.
            touchableListener.onMenuOpened();
        }

        this.touchableRect = rect;
        this.touchable = true;
    }

    public void dismissTouchable() {
        this.touchable = false;

        if (touchableListener != null) {
            touchableListener.onMenuClosed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a menu is open, a press outside its rect is taken by the list to close it
        if (touchable && touchableRect != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float x = ev.getX();
                    float y = ev.getY();

                    // Compared with the rect from HistoryListLayout.getMenuRect.
                    if (touchableRect.contains((int) x, (int) y)) {
                    } else {
                        // Returning true sends this press to this list's onTouchEvent, where the
                        // menu is dismissed.
                        return true;
                    }
                    break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean ret = false;

        if (touchable) {
            // The event that dismisses the menu is consumed, not passed to ListView; later events
            // of the same gesture reach ListView normally, since touchable is now false.
            dismissTouchable();
            ret = true;
        } else {
            ret = super.onTouchEvent(ev);
        }

        return ret;
    }
}
