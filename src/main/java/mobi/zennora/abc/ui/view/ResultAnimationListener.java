/*
 * At the end of the closing result animation, saves the view's safetyScore under the access
 * point's BSSID and posts a SafetyCheckFinishedEvent on the default EventBus.
 */
package mobi.zennora.abc.ui.view;

import android.animation.Animator;

import mobi.zennora.abc.event.SafetyCheckFinishedEvent;
import mobi.zennora.abc.ui.model.RatioHolder;
import de.greenrobot.event.EventBus;

class ResultAnimationListener implements Animator.AnimatorListener {


    final FloatingBallView floater;

    ResultAnimationListener(FloatingBallView floater) {
        this.floater = floater;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // refreshSafety later reads this stored ratio as its cached score, so later refreshes for
        // this BSSID draw the shield without animation unless the saved value is -1.
        RatioHolder result = new RatioHolder();
        result.setRatio(floater.safetyScore);

        floater.safetyHelper.saveTestResult(floater.accessPoint.getBssid(), result);

        SafetyCheckFinishedEvent event = new SafetyCheckFinishedEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
