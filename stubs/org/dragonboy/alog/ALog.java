// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.alog;

import android.util.Log;

/**
 * Leveled logging over android.util.Log. Each message carries a level: 1 for the user, 2 for
 * colour (the details a developer wants), 4 for development. A debug build logs every level, a
 * release build only level 1.
 */
public final class ALog {

    public static final int USR = 1;
    public static final int CLR = 2;
    public static final int DEV = 4;

    private static volatile int logLevel = DEV;

    private ALog() {
    }

    public static void setRelease(boolean release) {
        logLevel = release ? USR : DEV;
    }

    public static boolean isColorLevel() {
        return logLevel >= CLR;
    }

    public static void d(String tag, int level, String msg, Object... args) {
        if (level <= logLevel) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void i(String tag, int level, String msg, Object... args) {
        if (level <= logLevel) {
            Log.i(tag, format(msg, args));
        }
    }

    public static void w(String tag, int level, String msg, Object... args) {
        if (level <= logLevel) {
            Log.w(tag, format(msg, args));
        }
    }

    public static void e(String tag, int level, String msg, Object... args) {
        if (level <= logLevel) {
            Log.e(tag, format(msg, args));
        }
    }

    public static String getStackTraceString(Throwable tr) {
        return Log.getStackTraceString(tr);
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
