package mobi.zennora.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Delivers a timed push when the alarm set by MyGcmListenerService fires. The sender comes in extra
 * "extra_from" and the push bundle in "extra_data"; a DispatchTask hands them to the message handler
 * off the main thread, and the service stops once every dispatch it started has finished.
 */
public class PushTimerService extends Service {
    private static final String LOG_TAG = PushTimerService.class.getSimpleName();
    public static final String EXTRA_FROM = "extra_from";
    public static final String EXTRA_DATA = "extra_data";

    PushMessageHandler messageHandler;
    private int pending = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        messageHandler = new PushMessageHandler(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String from = intent == null ? null : intent.getStringExtra(EXTRA_FROM);
        Bundle data = intent == null ? null : intent.getBundleExtra(EXTRA_DATA);
        if (from == null || data == null) {
            PushLog.warn(LOG_TAG, "onStartCommand without push data");
            if (pending == 0) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        PushLog.debug(LOG_TAG, "timed push: " + data + " " + from);
        pending++;
        new DispatchTask(this, from, data).execute();
        return START_NOT_STICKY;
    }

    /**
     * Called by DispatchTask on the main thread when a dispatch has ended.
     */
    void onMessageHandled() {
        pending--;
        if (pending <= 0) {
            pending = 0;
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
