package mobi.rendalia.promotelibrary;

import android.util.Log;

import java.util.Locale;

/**
 * Static logger that drops all output unless enabled is set, which PromoteSdk.setDebugEnabled
 * does.
 */
public class PromoteLog {

    public static String tag = "Promote";
    public static boolean enabled = false;

    public static void debug(String format, Object... args) {
        if (enabled) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    public static void info(String format, Object... args) {
        if (enabled) {
            Log.i(tag, formatMessage(format, args));
        }
    }

    public static void warn(String format, Object... args) {
        if (enabled) {
            Log.w(tag, formatMessage(format, args));
        }
    }

    public static void error(String format, Object... args) {
        if (enabled) {
            Log.e(tag, formatMessage(format, args));
        }
    }

    /**
     * Prefixes the message with the thread id and the caller's Class.method, e.g. "[12]
     * PromoteReceiver.onReceive: action:...".
     */
    private static String formatMessage(String format, Object... args) {
        String logMessage = format;

        // A call with no extra arguments passes an empty array rather than null, so the message is
        // only formatted when arguments are given and a '%' in a plain message is kept as is.
        if (args != null && args.length > 0) {
            logMessage = String.format(Locale.US, format, args);
        }

        StackTraceElement[] elements = new Throwable().fillInStackTrace().getStackTrace();

        String methodSignature = "<unknown>";
        // Index 2 is the caller of the public log method
        for (int calleeIndex = 2; calleeIndex < elements.length; calleeIndex++) {

            StackTraceElement element = elements[calleeIndex];
            if (!element.getClass().equals(PromoteLog.class)) {
                String className = element.getClassName();
                // Drops the package, e.g. "mobi.rendalia.promotelibrary.PromoteSdk" becomes
                // "PromoteSdk".
                className = className.substring(className.lastIndexOf('.') + 1);
                // Keep only the part after the last '$' of a nested class name.
                className = className.substring(className.lastIndexOf('$') + 1);
                methodSignature = className + "." + element.getMethodName();
                break;
            }
        }

        long tid = Thread.currentThread().getId();
        return String.format(Locale.US, "[%d] %s: %s", tid, methodSignature, logMessage);
    }

}
