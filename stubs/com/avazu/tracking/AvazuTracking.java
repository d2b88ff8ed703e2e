// Stands in for the Avazu tracking SDK's com.avazu.tracking.AvazuTracking (not served). A download goal is reported
// once per goal and kept in prefs and in the log instead of being sent.
package com.avazu.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class AvazuTracking {
    private static AvazuTracking instance;
    private final SharedPreferences prefs;

    private AvazuTracking(Context context) {
        prefs = context.getSharedPreferences("avazu_tracking", Context.MODE_PRIVATE);
    }

    public static synchronized AvazuTracking getInstance(Context context) {
        if (instance == null) {
            instance = new AvazuTracking(context.getApplicationContext());
        }
        return instance;
    }

    public void reportAppDownloadGoal(String goal, int value) {
        if (prefs.getBoolean("goal_" + goal, false)) {
            return;
        }
        prefs.edit().putBoolean("goal_" + goal, true).putInt("goal_value_" + goal, value).apply();
        Log.d("AvazuStand-in", "download goal " + goal + " " + value);
    }
}
