package mobi.zennora.abc.ui.guide;

import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.AlertShowCaseView;
import com.github.amlcurran.showcaseview.s;

/**
 * Takes the placeholder from createDetailWifiGuide back out of its layout so the transparent view
 * does not stay behind.
 */
final class RemoveViewListener implements s {
    final RelativeLayout layout;
    final TextView view;

    RemoveViewListener(RelativeLayout layout, TextView view) {
        this.layout=layout;
        this.view=view;
    }


    @Override
    public void a(AlertShowCaseView alertShowCaseView) {
        layout.removeView(view);
    }


    @Override
    public void b(AlertShowCaseView alertShowCaseView) {

    }


    @Override
    public void a(MotionEvent motionEvent) {

    }
}
