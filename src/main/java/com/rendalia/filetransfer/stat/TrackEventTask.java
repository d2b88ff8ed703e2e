/*
 * Holds an event's name, label and value. When run, it forwards them to StatTracker.track with the
 * value turned into its decimal string, or null when absent.
 */
package com.rendalia.filetransfer.stat;

final class TrackEventTask implements Runnable {
    final String name;
    final String label;
    final Long value;

    TrackEventTask(String name, String label, Long value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }

    @Override
    public void run() {
        StatTracker.track(name, label, value == null ? null : String.valueOf(value));
    }
}
