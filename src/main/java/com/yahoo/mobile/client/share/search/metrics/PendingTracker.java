package com.yahoo.mobile.client.share.search.metrics;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks ongoing tasks per query
 *  Each 'Acquire' signals a new task, each 'Release' signals a task is done
 *  Once there are no pending tasks and tracking isn't finished, the tracker is 'Idle'
 */
public final class PendingTracker {
    private AtomicInteger pending;
    private boolean finished;

    public PendingTracker() {
    	pending = new AtomicInteger(0);
        reset();
    }

    public final void reset() {
        finished = false;
        pending.set(0);
    }

    public final void finish() {
        finished = true;
    }

    public final synchronized void acquire() {
        pending.incrementAndGet();
    }

    /**
     * No floor at zero: an unmatched release makes the count negative, so isIdle stays false until
     * reset().
     */
    public final synchronized void release() {
        pending.decrementAndGet();
    }

    public final boolean isIdle() {
        // After finish() this returns false even with nothing pending, until reset() clears the
        // flag.
        return !finished && pending.intValue() == 0;
    }
}
