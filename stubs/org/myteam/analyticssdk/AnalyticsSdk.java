// Stands in for the private analytics SDK org.myteam.analyticssdk.AnalyticsSdk (not served). It writes the events
// the app sends to the log instead of uploading them. Sampled events are kept for devices whose bucket (0..99, drawn
// once and kept in prefs) is below the sampling rate.
package org.myteam.analyticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Random;

public class AnalyticsSdk {
    private static final String TAG = "AnalyticsSdkStand-in";
    private static AnalyticsSdk instance;

    private final Context context;
    private int bucket = -1;

    private AnalyticsSdk(Context context) {
        this.context = context;
    }

    public static synchronized AnalyticsSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsSdk(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start() {
        Log.d(TAG, "start");
    }

    public synchronized void sendEvent(String type, String category, String action, String value, String label,
                                       boolean sampled, int rate) {
        if (sampled && bucket() >= rate) {
            return;
        }
        String line = type + "|" + category + "|" + action + "|" + value + "|" + label;
        Log.d(TAG, line);
    }

    private int bucket() {
        if (bucket < 0) {
            if (context == null) {
                bucket = new Random().nextInt(100);
            } else {
                SharedPreferences prefs = context.getSharedPreferences("analytics_sdk", Context.MODE_PRIVATE);
                bucket = prefs.getInt("bucket", -1);
                if (bucket < 0) {
                    bucket = new Random().nextInt(100);
                    prefs.edit().putInt("bucket", bucket).apply();
                }
            }
        }
        return bucket;
    }
}
