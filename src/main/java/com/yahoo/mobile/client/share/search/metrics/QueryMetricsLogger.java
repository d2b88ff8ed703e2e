package com.yahoo.mobile.client.share.search.metrics;

import com.yahoo.mobile.client.share.search.interfaces.IQuery;
import com.yahoo.mobile.client.share.search.settings.SearchSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Generic search logger
 *  This class can be reused by any UI client that uses same search response format
 *  The purpose of this logger is to log search response time for specific module/screen
 */
public final class QueryMetricsLogger implements ISearchMetricsLogger {
    protected Map<String, Queue<TimedSearchEvent>> eventQueues = new HashMap<String, Queue<TimedSearchEvent>>();
    private long loadStartTime;
    private String viewName;
    
    /**
     * Constructor that takes view name for logging purpose (for separating each usage of search response)
     * For search operations that not covered by default, specify in 'queueNames' parameter
     */
    public QueryMetricsLogger(String viewName, List<String> queueNames) {
        this.viewName = viewName;
        
        initQueues(queueNames);
    }
    
    public QueryMetricsLogger(String viewName){
        this(viewName, null);
    }
    
    /**
     * add event queue for tracking user defined events
     */
    private void initQueues(List<String> names){
        // A null or empty list yields a single "default" queue, which the two-argument logEvent
        // uses. If names are given without "default", that overload drops every event.
        if(names == null || names.size() == 0){
            names = new ArrayList<String>();
            names.add("default");
        }
        
        Queue<TimedSearchEvent> queue;
        for(String name : names){
            queue = new LinkedList<TimedSearchEvent>();
            eventQueues.put(name, queue);
        }
    }
    
    @Override
    public final synchronized void logEvent(String key, SearchEventType eventType, IQuery query) {
        // The query string is read before the key check, so a null query throws even for an
        // unregistered key.
        TimedSearchEvent event = new TimedSearchEvent(eventType, key, query.getQueryString());
        Queue<TimedSearchEvent> queue = eventQueues.get(key);
        
        // Queues exist only for names given at construction; events for any other key are dropped.
        if(queue == null){
            return;
        }
        
        switch (eventType) {
            case START_LOADING: {
                loadStartTime = System.currentTimeMillis();
                // A new load discards any earlier unfinished load on this queue, so only the
                // latest one is timed.
                queue.clear();
                event.setTimestamp(loadStartTime);
                queue.add(event);
                break;
            }
    
            case RESULT_RECEIVED: {
                queue.add(event);
                break;
            }
    
            case VIEW_CREATED: {
                queue.add(event);
                
                //retrieve query string
                final String queryString = query.getQueryString();
    
                // retrieve timings in queue
                long startTime = 0;
                long loadedTime = 0;
                long viewCreatedTime = 0;
                
                queue = eventQueues.get(key);
                // Draining empties the queue, so a later VIEW_CREATED without a new START_LOADING
                // logs nothing. If a type repeats, its last timestamp wins.
                event = queue.poll();
                while (event != null) {
                    switch (event.getEventType()) {
                        case START_LOADING:
                            startTime = event.getTimestamp();
                            break;
                        case RESULT_RECEIVED:
                            loadedTime = event.getTimestamp();
                            break;
                        case VIEW_CREATED:
                            viewCreatedTime = event.getTimestamp();
                            break;
                    }
                    event = queue.poll();
                }
                
                //Log timing if all data are there
                if(startTime != 0 && loadedTime != 0 && viewCreatedTime != 0){
                    //construct parameter map
                    Map<String, String> params = new HashMap<String, String>();
                    // Zero marks a missing stage, so timing is logged only when all three were
                    // seen. Example: start 1000, result 1250, view 1400 gives result_return 250 ms
                    // and refresh_query_<viewName> 400 ms.
                    params.put("type", key);
                    params.put("query",queryString);
                    params.put("viewName", viewName);
                    
                    // log query performance
                    SearchSdk.getInstance().getInstrument().logDurationEvent("result_return", loadedTime - startTime, params);
                    SearchSdk.getInstance().getInstrument().logDurationEvent("refresh_query_" + viewName, viewCreatedTime - startTime, params);
                }
                break;
            }
            default:
        }
    }
    
    @Override
    public final void logEvent(SearchEventType eventType, IQuery query) {
        // This overload is not synchronized itself, but it only delegates to the synchronized one.
        logEvent("default", eventType, query);
    }
}
