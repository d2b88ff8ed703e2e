/*
 * Receives repeating alarm broadcasts and hands each recognised action to the matching
 * TaskIntentService start method. Three of the four actions are the ones AlarmScheduler registers;
 * any other action, including a null one, is logged and then ignored.
 */
package mobi.zennora.abc.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import mobi.zennora.abc.service.TaskIntentService;

import org.dragonboy.alog.ALog;

public class AlarmReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent stops here, so getAction below cannot throw.
        if (intent == null) {
            return;
        }
        
        String action = intent.getAction();
        ALog.d("AlarmReceiver", Log.INFO, "onReceive:" + action);
        // The literal goes on the left of equals, so a null action falls through every branch
        // without an exception.
        if ("mobi.zennora.abc.service.action.UPLOAD_AP".equals(action)) {
            TaskIntentService.startActionUploadAp(context);
        } else if ("mobi.zennora.abc.service.action.CONNECT_COUNT_REPORT".equals(action)) {
            TaskIntentService.startActionConnectCountReport(context);
        } else if ("mobi.zennora.abc.service.action.DOWNLOAD_SCANNED_AND_DB".equals(action)) {
            TaskIntentService.startActionDownloadScannedAndDb(context);
        } else if ("mobi.zennora.abc.service.action.KEYBOARD_NOTIFICATION".equals(action)) {
            TaskIntentService.startActionKeyboardNotification(context);
        }
    }
}
