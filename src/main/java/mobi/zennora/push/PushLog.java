/*
 * Writes debug and warning lines to the Android log under one shared tag, prefixing each message
 * with the caller-supplied class name.
 */
package mobi.zennora.push;

import android.util.Log;

public class PushLog {

    public static void debug(String className, String message) {
        Log.d("TB_PushLog", className + " " + message);
    }

    public static void warn(String className, String message) {
        Log.w("TB_PushLog", className + " " + message);
    }
}
