package mobi.zennora.abc.ui.activity;

import mobi.zennora.abc.alarm.AlarmScheduler;

/**
 * Work of the very first launch: the repeating task alarms are otherwise armed only at boot.
 */
class FirstLaunchRunnable implements Runnable {
    final SplashActivity activity;

    FirstLaunchRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlarmScheduler.scheduleAll(activity.getApplicationContext());
    }
}
