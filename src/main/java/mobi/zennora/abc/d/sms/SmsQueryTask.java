/*
 * Runs off the main thread after an SMS change. It waits three seconds, reads the newest message
 * from the SMS provider, and sends one Share_done analytics event when that message contains the
 * fixed store link and its id differs from the observer's lastSmsId.
 */
package mobi.zennora.abc.d.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SmsQueryTask implements Runnable {
    final SmsObserver observer;
    final Context context;

    SmsQueryTask(SmsObserver observer, Context context) {
        this.observer = observer;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The pause lets the change settle before querying; an interrupt is only logged and
            // the query still runs.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Log.e("SMS", e.getMessage());
        }
        Uri uri = Uri.parse("content://sms");
        Cursor cursor = context.getContentResolver().query(
                uri, SmsObserver.SMS_PROJECTION, null, null, "_id desc");
        if (cursor != null) {
            // With the "_id desc" order, position 0 is the newest message; an empty provider skips
            // the check.
            if (cursor.moveToPosition(0)) {
                String msgBody = cursor.getString(1);
                int id = cursor.getInt(0);
                // Locking the observer stops two overlapping tasks from both counting the same
                // message id.
                synchronized (observer) {
                    if (observer.lastSmsId != id) {
                        if (msgBody != null && msgBody.contains("https://play.google.com/store/apps/details?id=mobi.zennora.deluxe")) {
                            ToolBoxAnalytics.sendUiEvent("Share_done", null, null);
                            observer.lastSmsId = id;
                        }
                    }
                }
            }
            cursor.close();
        }
    }
}
