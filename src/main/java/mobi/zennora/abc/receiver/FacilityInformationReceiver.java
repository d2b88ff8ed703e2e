/*
 * On a locale change, asks ActivityStack to restart the app and then ends the process with
 * System.exit(0). Every other action is only logged.
 */
package mobi.zennora.abc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import mobi.zennora.abc.bll.activity.ActivityStack;

import org.dragonboy.alog.ALog;

public class FacilityInformationReceiver extends BroadcastReceiver {
    private final String TAG = "TB_FacilityInformationReceiver";
    public final String LOCALE_CHANGED_ACTION = Intent.ACTION_LOCALE_CHANGED;
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) return;
        ALog.d(TAG, 4, "intent:" + intent.getAction());
        if (intent.getAction().equals(LOCALE_CHANGED_ACTION)) {
            clearAppCache(context);
            // The process ends here whether or not restartApp succeeded.
            System.exit(0);
        }
    }

    /**
     * Any exception from restartApp is swallowed, so onReceive still reaches System.exit.
     */
    public void clearAppCache(Context context) {
        try {
            ActivityStack activityStack = ActivityStack.getInstance();
            activityStack.restartApp(context);
        } catch (Exception e) {

        }
    }
}
