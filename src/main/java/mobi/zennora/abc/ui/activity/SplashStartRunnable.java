/*
 * Runs the splash activity's setupAppData, printing and swallowing any exception so the calling
 * thread carries on.
 */
package mobi.zennora.abc.ui.activity;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.setupAppData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
