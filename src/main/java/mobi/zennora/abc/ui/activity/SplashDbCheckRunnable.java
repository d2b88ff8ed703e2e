/*
 * Limits Wi-Fi database cleanup during splash to one purge of expired entries per three days. The
 * last run time is kept in preferences, and the time the purge took is logged.
 */
package mobi.zennora.abc.ui.activity;

import org.dragonboy.AppContext;
import org.dragonboy.alog.ALog;
import org.dragonboy.util.PrefUtil;
import mobi.zennora.wifilibrary.dal.WifiDaoProxy;

class SplashDbCheckRunnable implements Runnable {
    final SplashActivity activity;

    SplashDbCheckRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long last_check_time = PrefUtil.getLong(AppContext.get(),
                "last_time_check_db_space", 0l);
        long current_time = System.currentTimeMillis();
        // 259200000 ms is 3 × 24 × 3600 × 1000, three days; with no stored time the default 0
        // makes the first run purge.
        if (current_time - last_check_time > 259200000) {// 3 days ago
            long start_time = System.currentTimeMillis();
            WifiDaoProxy.getInstance(AppContext.get()).purgeExpiredEntries();
            long end_time = System.currentTimeMillis();
            // The time saved is the one taken before the purge, so the next three-day window
            // counts from the check, not from its end.
            PrefUtil.putLong(AppContext.get(), "last_time_check_db_space", current_time);
            ALog.d("SplashActivity", 4, "checkSqliteSpace cost:" + (end_time - start_time));

        }
    }
}
