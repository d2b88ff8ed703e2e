/*
 * Queues one tracking event to run on the event thread. Both entry points post tasks whose run
 * methods do the same thing.
 */
package com.rendalia.filetransfer.stat;

public final class StatEvents {

    public static void track(String action, String key, Long value) {
        EventDispatcher.post(new TrackEventTask(action, key, value));
    }

    public static void trackDeferred(String action, String key, Long value) {
        EventDispatcher.post(new TrackEventCopyTask(action, key, value));
    }
}
