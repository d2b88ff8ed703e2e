/*
 * Starts the splash screen's ad load through the activity's helper, passing the activity itself to
 * loadAd.
 */
package mobi.zennora.abc.ui.activity;

class SplashAdRunnable implements Runnable {
    final SplashActivity activity;

    SplashAdRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.helper.loadAd(activity);
    }
}
