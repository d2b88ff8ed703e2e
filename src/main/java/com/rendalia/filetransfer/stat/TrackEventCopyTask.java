/*
 * Runnable that records one event on the event thread. It passes the Long value to StatTracker as
 * a decimal string, or null when absent.
 */
package com.rendalia.filetransfer.stat;

final class TrackEventCopyTask implements Runnable {
    final String name;
    final String label;
    final Long value;

    TrackEventCopyTask(String name, String label, Long value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }

    @Override
    public void run() {
        StatTracker.track(name, label, value == null ? null : String.valueOf(value));
    }
}
