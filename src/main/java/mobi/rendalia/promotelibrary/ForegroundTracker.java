package mobi.rendalia.promotelibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Tells whether one of the host's activities is in front. A pause marks PromoteSdk.isActivityResumed
 * and leaves the app foreground; BackgroundCheckTask clears isForeground if no activity resumed
 * within the delay (a pause followed by the next activity's resume is not a trip to background).
 */
class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BackgroundCheckTask pendingCheck;

    @Override
    public void onActivityResumed(Activity activity) {
        PromoteSdk.isActivityResumed = false;
        PromoteSdk.isForeground = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
            pendingCheck = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PromoteSdk.isActivityResumed = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        pendingCheck = new BackgroundCheckTask(this);
        handler.postDelayed(pendingCheck, 500);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
