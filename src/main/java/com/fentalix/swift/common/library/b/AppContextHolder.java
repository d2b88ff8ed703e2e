/*
 * Keeps one process-wide application context, taken from the first non-null context supplied, so
 * that helpers can be called with any context, or with null once a context has been stored.
 */
package com.fentalix.swift.common.library.b;

import android.content.Context;

public class AppContextHolder {

    private static Context appContext;

    /**
     * Once a context is stored, the argument is ignored. If nothing is stored and the argument is
     * null, this returns null.
     */
    public static Context getAppContext(Context context) {
        if (appContext != null) {
            return appContext;
        }
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return appContext;
    }

    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }

    }
}
