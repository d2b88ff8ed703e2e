/*
 * Chains a GuideManager's guides: when a shown guide hides, it clears the manager's showing flag
 * and GuideFactory.guideActive and asks the manager for the next queued guide. The other two
 * callbacks do nothing.
 */
package mobi.zennora.abc.ui.guide;

import android.view.MotionEvent;

import com.github.amlcurran.showcaseview.AlertShowCaseView;
import com.github.amlcurran.showcaseview.OnShowcaseEventListener;

class ManagerAdvanceListener implements OnShowcaseEventListener {
    final GuideManager manager;

    ManagerAdvanceListener(GuideManager manager) {
        this.manager=manager;
    }


    @Override
    public void onShowcaseViewHide(AlertShowCaseView alertShowCaseView) {
        manager.showing=false;
        GuideFactory.guideActive=false;
        // Both flags are cleared first because canShowGuide refuses while either is set.
        manager.showNextGuide();
    }


    @Override
    public void onShowcaseViewDidHide(AlertShowCaseView alertShowCaseView) {

    }


    @Override
    public void onShowcaseViewTouchBlocked(MotionEvent motionEvent) {

    }
}
