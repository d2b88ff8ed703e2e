/*
 * Records the current time as the last silent check time, then starts the silent upgrade through
 * UpgradeIntentService with the global application context.
 */
package mobi.zennora.abc.upgrade;

import android.content.Context;

import org.dragonboy.AppContext;

final class UpgradeStartTask implements Runnable {
    @Override
    public void run() {
        Context context = AppContext.getContext();
        UpgradePrefs.setLastSilentCheckVersionTime(context, System.currentTimeMillis());
        UpgradeIntentService.startSilentUpgrade(context);
    }
}
