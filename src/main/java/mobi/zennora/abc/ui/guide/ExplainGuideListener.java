/*
 * Clears GuideFactory.guideActive when the explain guide's alert view hides, which lets
 * showExplainGuide and GuideManager.canShowGuide allow another guide; the other two callbacks do
 * nothing.
 */
package mobi.zennora.abc.ui.guide;

import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.AlertShowCaseView;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;

class ExplainGuideListener implements OnShowcaseEventListener {
    final ExplainGuide owner;

    ExplainGuideListener(ExplainGuide guide) {
        this.owner= guide;
    }

    @Override
    public void onShowcaseViewHide(AlertShowCaseView alertShowCaseView) {
        GuideFactory.guideActive=false;
    }

    @Override
    public void onShowcaseViewDidHide(AlertShowCaseView alertShowCaseView) {
    }

    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {
    }
}
