/*
 * Thin wrapper over android.util.Log that writes only when Log.isLoggable allows the tag at the
 * checked level. Messages pass through String.valueOf, so null prints as "null".
 */
package com.rendalia.filetransfer.utils;

import android.util.Log;

public class Logger {

    private static final String default_tag = "file_transfer";

    public static void debug(Object msg) {
        // Android's default loggable level is INFO, so debug lines stay hidden unless the tag's
        // level is lowered.
        if (Log.isLoggable(default_tag, Log.DEBUG)) {
            Log.d(default_tag, String.valueOf(msg));
        }
    }

    public static void error(Object msg) {
        if (Log.isLoggable(default_tag, Log.DEBUG)) {
            Log.e(default_tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag ,Object msg) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, Object msg) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
