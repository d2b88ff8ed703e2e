package com.yahoo.mobile.client.share.search.metrics;

import com.yahoo.mobile.client.share.search.interfaces.IQuery;

public interface ISearchMetricsLogger {
    /**
     * QueryMetricsLogger expects START_LOADING first; VIEW_CREATED closes the measurement and
     * empties that queue.
     */
    public enum SearchEventType {
        START_LOADING,
        RESULT_RECEIVED,
        VIEW_CREATED
    }
    
    public void logEvent(SearchEventType eventType, IQuery query);
    
    /**
     * Log search event, for use cases where one default queue is not enough
     */
    public void logEvent(String key, SearchEventType eventType, IQuery query);
}
