/*
 * Runs an ARP table scan and hands the list to the callback, which is therefore called on whatever
 * thread runs this task.
 */
package mobi.zennora.wifilibrary.hotspot;

import java.util.ArrayList;

class ArpScanTask implements Runnable {

    final WifiApAdmin admin;
    
    final boolean reachableOnly;
    
    final int timeout;
    
    final WifiResultsCallback callback;
    
    ArpScanTask(WifiApAdmin admin, boolean reachableOnly, int timeout, WifiResultsCallback callback) {
        this.admin = admin;
        this.reachableOnly = reachableOnly;
        this.timeout = timeout;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        ArrayList<WifiCheckResult> results = admin.scanArpTable(reachableOnly, timeout);
        callback.onResults(results);
    }

}
