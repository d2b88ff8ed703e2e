/* Stands in for Google Play services' GcmListenerService (play-services-gcm), which no registry serves: a service
 * that takes a com.google.android.c2dm.intent.RECEIVE intent (sender in extra "from", the message in the other
 * extras) and calls onMessageReceived(from, data) on a worker thread, one message at a time. */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmListenerService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private int pending = 0;

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !ACTION_RECEIVE.equals(intent.getAction()) || intent.getExtras() == null) {
            if (pending == 0) stopSelf(startId);
            return START_NOT_STICKY;
        }
        final Bundle data = new Bundle(intent.getExtras());
        final String from = data.getString("from");
        data.remove("from");
        synchronized (this) {
            pending++;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    onMessageReceived(from, data);
                } finally {
                    synchronized (GcmListenerService.this) {
                        pending--;
                        if (pending == 0) stopSelf(startId);
                    }
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
