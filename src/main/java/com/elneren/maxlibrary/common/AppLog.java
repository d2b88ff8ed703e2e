package com.elneren.maxlibrary.common;

import android.util.Log;

/**
 * Debug log of the library, under one tag unless a tag is given.
 */
public class AppLog {
    public static final String TAG = "maxlibrary";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
