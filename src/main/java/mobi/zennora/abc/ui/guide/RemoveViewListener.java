/*
 * Removes the transparent placeholder view that GuideFactory.createDetailWifiGuide adds to the
 * detail layout as soon as the detail showcase starts hiding, so the placeholder lives only as
 * long as its guide. The other callbacks do nothing.
 */
package mobi.zennora.abc.ui.guide;

import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.AlertShowCaseView;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;

final class RemoveViewListener implements OnShowcaseEventListener {
    final RelativeLayout layout;
    final TextView view;

    RemoveViewListener(RelativeLayout layout, TextView view) {
        this.layout=layout;
        this.view=view;
    }


    @Override
    public void onShowcaseViewHide(AlertShowCaseView alertShowCaseView) {
        layout.removeView(view);
    }


    @Override
    public void onShowcaseViewDidHide(AlertShowCaseView alertShowCaseView) {

    }


    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

    }
}
