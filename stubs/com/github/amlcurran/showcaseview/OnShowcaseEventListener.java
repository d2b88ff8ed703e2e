// Stands in for the app's fork of ShowcaseView (com.github.amlcurran.showcaseview, not served in this form): the
// listener told when a showcase hides and when it blocks a touch.
package com.github.amlcurran.showcaseview;

import android.view.MotionEvent;

public interface OnShowcaseEventListener {
    void onShowcaseViewHide(AlertShowCaseView showcaseView);

    void onShowcaseViewDidHide(AlertShowCaseView showcaseView);

    void onShowcaseViewTouchBlocked(MotionEvent motionEvent);
}
