/*
 * All three methods have empty bodies, so every log call in this code does nothing.
 */
package com.fentalix.swift.common.library.b;

public class Logger {
    public static void logInfo(Object msg) {

    }

    public static void logError(Object msg) {

    }

    public static void logTagged(String tag, Object msg) {

    }
}
