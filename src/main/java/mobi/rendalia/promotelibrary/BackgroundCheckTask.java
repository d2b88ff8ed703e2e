/*
 * Runnable that marks the app as gone to the background by clearing PromoteSdk.isForeground. It
 * does so only when both shared flags are still set at the moment it runs.
 */
package mobi.rendalia.promotelibrary;

class BackgroundCheckTask implements Runnable {

    final ForegroundTracker tracker;

    BackgroundCheckTask(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (PromoteSdk.isForeground && PromoteSdk.isActivityResumed) {
            PromoteSdk.isForeground = false;
            PromoteLog.error("app go background");
        }
    }
}
