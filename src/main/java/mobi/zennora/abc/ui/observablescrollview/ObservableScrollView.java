package mobi.zennora.abc.ui.observablescrollview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scrolling to an ObservableScrollListener (from Android-ObservableScrollView).
 * At the top it hands a drag on to its parent (e.g. a TouchInterceptionFrameLayout) once the parent wants it.
 */
public class ObservableScrollView extends ScrollView {

    private int prevScrollY;
    private int scrollY;
    private ObservableScrollListener callbacks;
    private ScrollState scrollState;
    private boolean firstScroll;
    private boolean dragging;
    private boolean intercepted;
    private MotionEvent prevMoveEvent;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        prevScrollY = ss.prevScrollY;
        scrollY = ss.scrollY;
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.prevScrollY = prevScrollY;
        ss.scrollY = scrollY;
        return ss;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            scrollY = t;
            callbacks.onScrollChanged(t, firstScroll, dragging);
            if (firstScroll) {
                firstScroll = false;
            }
            if (prevScrollY < t) {
                scrollState = ScrollState.UP;
            } else if (t < prevScrollY) {
                scrollState = ScrollState.DOWN;
            }
            prevScrollY = t;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The same as onTouchEvent's down: the parent may intercept the down itself.
                    firstScroll = dragging = true;
                    callbacks.onScrollReset();
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    intercepted = false;
                    dragging = false;
                    callbacks.onScrollStateChanged(scrollState);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (prevMoveEvent == null) {
                        prevMoveEvent = ev;
                    }
                    float diffY = ev.getY() - prevMoveEvent.getY();
                    prevMoveEvent = MotionEvent.obtainNoHistory(ev);
                    if (getCurrentScrollY() - diffY <= 0) {
                        // Reached the top: the parent may take the rest of the drag.
                        if (intercepted) {
                            return false;
                        }
                        final ViewGroup parent = (ViewGroup) getParent();
                        // The event's position is made relative to the parent.
                        final MotionEvent event = MotionEvent.obtainNoHistory(ev);
                        event.offsetLocation(getLeft() - getScrollX(), getTop() - getScrollY());
                        if (parent.onInterceptTouchEvent(event)) {
                            intercepted = true;
                            // The parent starts the drag from a fresh down.
                            event.setAction(MotionEvent.ACTION_DOWN);
                            post(new DispatchTouchRunnable(this, parent, event));
                            return false;
                        }
                        return super.onTouchEvent(ev);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollViewCallbacks(ObservableScrollListener listener) {
        callbacks = listener;
    }

    public int getCurrentScrollY() {
        return scrollY;
    }

    static class SavedState extends BaseSavedState {
        int prevScrollY;
        int scrollY;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            prevScrollY = in.readInt();
            scrollY = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(prevScrollY);
            out.writeInt(scrollY);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
