/*
 * Logs debug, info and error messages to Android's log under one tag, prefixed with the thread id
 * and the calling class and method; nothing is written until enabled is set to true.
 */
package mobi.rendalia.defender.lib.util;

import android.util.Log;

import java.util.Locale;

/**
 * Simple logging class.
 */
public class Logger {
    public static String tag = "Defender";
    public static boolean enabled = false;

    public static void debug(String message, Object... args) {
        if (enabled) {
            Log.d(tag, formatMessage(message, args));
        }
    }

    public static void info(String message, Object... args) {
        if (enabled) {
            Log.i(tag, formatMessage(message, args));
        }
    }

    public static void error(String message, Object... args) {
        if (enabled) {
            Log.e(tag, formatMessage(message, args));
        }
    }

    private static String formatMessage(String message, Object... args) {
        // Formatting runs only when arguments are given, so a message with a literal % and no
        // arguments passes through unchanged.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }

        StackTraceElement[] eles = new Throwable().fillInStackTrace().getStackTrace();
        String desc = "<unknown>";
        // Frame 0 is formatMessage and frame 1 is the public log method, so index 2 starts at the
        // caller.
        for (int i = 2; i < eles.length; i++) {
            if (eles[i].getClass().equals(Logger.class)) {
                continue;
            } else {
                String name = eles[i].getClassName();
                // Example: a.b.Outer$Inner becomes Outer$Inner, then Inner.
                name = name.substring(name.lastIndexOf('.') + 1);
                name = name.substring(name.lastIndexOf('$') + 1); // remove enclosing class

                desc = name + "." + eles[i].getMethodName();
                break;
            }
        }

        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), desc, message);
    }
}
