/*
 * Holds one search event's type with a millisecond timestamp taken from the system clock when it
 * is built; only the timestamp can change afterwards.
 */
package com.yahoo.mobile.client.share.search.metrics;

import com.yahoo.mobile.client.share.search.metrics.ISearchMetricsLogger.SearchEventType;

public final class TimedSearchEvent {
    private final SearchEventType eventType;
    private final String key;
    private final String query;
    private long timestamp;
    
    public TimedSearchEvent(SearchEventType eventType, String key, String query) {
        this.eventType = eventType;
        this.key = key;
        this.query = query;
        this.timestamp = System.currentTimeMillis();
    }
    
    /**
     * Overwrites the creation time so that an event can carry a time taken elsewhere, such as a
     * shared load start time.
     */
    public final void setTimestamp(long timestamp){
        this.timestamp = timestamp;
    }

    public final SearchEventType getEventType() {
        return eventType;
    }
    public final long getTimestamp() {
        return timestamp;
    }

}
