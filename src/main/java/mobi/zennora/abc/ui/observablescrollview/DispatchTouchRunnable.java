/*
 * Wraps one MotionEvent so that running it dispatches that event to the stored parent ViewGroup.
 * The scroll view reference is kept alongside, but run uses only the parent and the event.
 */
package mobi.zennora.abc.ui.observablescrollview;

import android.view.MotionEvent;
import android.view.ViewGroup;

class DispatchTouchRunnable implements Runnable {

    final ObservableScrollView scrollView;
    final ViewGroup parent;
    final MotionEvent event;

    DispatchTouchRunnable(ObservableScrollView scrollView, ViewGroup parent, MotionEvent event) {
        this.scrollView = scrollView;
        this.parent = parent;
        this.event = event;
    }

    @Override
    public void run() {
        parent.dispatchTouchEvent(event);
    }
}
