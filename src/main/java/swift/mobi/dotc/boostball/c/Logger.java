/*
 * Logging helpers that share one tag. Debug output is written only while BoostBallManager reports
 * test mode, and errors are always written; String.valueOf lets null or non-string messages print
 * as text.
 */
package swift.mobi.dotc.boostball.c;

import android.util.Log;

import swift.mobi.dotc.boostball.BoostBallManager;

public class Logger {
    public static final String TAG = "boost_ball";

    public static void logDebug(Object msg) {
        if (BoostBallManager.isTestMode()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logErrorWithTag(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(Object msg) {
        logErrorWithTag(TAG, msg);
    }
}
