/*
 * Handles several system and app broadcasts in one receiver. It first starts BackgroundService
 * when it is not running, then acts on the specific action. Screen on and off are relayed as
 * app-specific broadcasts and SmartIntentService calls, and a Wi-Fi network change is posted to
 * EventBus. Boot reschedules all alarms, and the package-specific action opens the auto-clean
 * settings screen. Each action test is separate, so only the matching branch does work, but the
 * BackgroundService check runs for every non-empty action.
 */
package mobi.zennora.abc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import mobi.rendalia.promotelibrary.PromoteIntentService;
import mobi.zennora.abc.alarm.AlarmScheduler;
import mobi.zennora.abc.bll.helper.smart.SmartIntentService;
import mobi.zennora.abc.service.BackgroundService;
import mobi.zennora.abc.ui.activity.AutoCleanSettingActivity;
import mobi.zennora.wifilibrary.model.StateFlags;

import org.dragonboy.alog.ALog;
import de.greenrobot.event.EventBus;

public class SelfHelpReceiver extends BroadcastReceiver {

    private static String TAG = "SelfHelpReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        String action = intent.getAction();
        if (action == null || action.length() == 0) return;
        ALog.i(TAG, 4, intent.getAction());
        //start service if it is not running
        if(!BackgroundService.isRunning(context)) {
            Intent serviceIntent = new Intent(context, BackgroundService.class);
            context.startService(serviceIntent);
            ALog.i(TAG, 4, "start BackgroundService");
        }
        //do some work when screen on
        if (action.equals("android.intent.action.SCREEN_ON")) {
            Intent intentscrioff = new Intent();
            intentscrioff.setAction("mobi.zennora.abc.action.screen_on");
            context.sendBroadcast(intentscrioff);
            // let smart service run
            SmartIntentService.startActionScreenOn(context);
            // try to load promote
            PromoteIntentService.startCheck(context.getApplicationContext(), "screen on");
        }
        //read screen off action
        if (action.equals("android.intent.action.SCREEN_OFF")) {
            Intent intentScreinOff = new Intent();
            intentScreinOff.setAction("mobi.zennora.abc.action.screen_off");
            context.sendBroadcast(intentScreinOff);
            // let smart service run
            SmartIntentService.startActionScreenOff(context);
        }

        //network state change
        if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            // This broadcast carries no EXTRA_WIFI_STATE, so the current state is read from WifiManager.
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getWifiState());
            // The state is wrapped in a StateFlags object and posted on the default EventBus for
            // its subscribers.
            StateFlags sf = new StateFlags(state);
            EventBus.getDefault().post(sf);
            ALog.i(TAG, 4, "wifi state changed and eventbus broadcast");
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
            // After boot, all alarms are set up again through AlarmScheduler, since alarms set
            // with AlarmManager are cleared on reboot.
            AlarmScheduler.scheduleAll(context.getApplicationContext());
        }
        // The expected action is the package name with "open_clean_settings" appended directly,
        // with no separator.
        if ((context.getPackageName() + "open_clean_settings").equals(action)) {
            Intent intent1 = new Intent(context, AutoCleanSettingActivity.class);
            // NEW_TASK is required because the context here belongs to a receiver, not an
            // Activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        }

    }
}
