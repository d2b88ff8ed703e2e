/*
 * Starts the analytics SDK for the splash screen, getting the SDK instance with the application
 * context from AppContext.
 */
package mobi.zennora.abc.ui.activity;

import org.dragonboy.AppContext;
import org.myteam.analyticssdk.AnalyticsSdk;

class SplashAnalyticsRunnable implements Runnable {
    final SplashActivity activity;

    SplashAnalyticsRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AnalyticsSdk.getInstance(AppContext.get()).start();
    }
}
