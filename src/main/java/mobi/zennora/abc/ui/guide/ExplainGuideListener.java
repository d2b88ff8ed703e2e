package mobi.zennora.abc.ui.guide;

import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.AlertShowCaseView;
import com.github.amlcurran.showcaseview.s;

/**
 * Clears the global busy flag set by showExplainGuide, so GuideManager can show queued guides
 * again.
 */
class ExplainGuideListener implements s {
    final ExplainGuide owner;

    ExplainGuideListener(ExplainGuide guide) {
        this.owner= guide;
    }

    @Override
    public void a(AlertShowCaseView alertShowCaseView) {
        GuideFactory.guideActive=false;
    }

    @Override
    public void b(AlertShowCaseView alertShowCaseView) {
    }

    @Override
    public void a(MotionEvent motionEvent) {
    }
}
