/*
 * Prunes manager.downloadPasswordSsids down to the SSID the device is connected to and disconnects
 * every other listed SSID. Entries are first sorted into kept and removed, then the list is
 * cleared and refilled, and only then do disconnects run, so this code never edits the list while
 * looping over it.
 */
package mobi.zennora.wifilibrary.hotspot;

import java.util.ArrayList;
import java.util.List;

import org.dragonboy.alog.ALog;

class CleanConfigTask implements Runnable {

    final WifiHotManagerImpl manager;
    
    CleanConfigTask (WifiHotManagerImpl manager) {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        ALog.d("WL_WifiHotManagerImpl", 4, "cleanConfigSrcNetRunnable");
        // keep only the connected ssid, the others are removed
        List<String> removeSsids = new ArrayList<String>();
        String connectedSsid = null;
        for (String ssid : manager.downloadPasswordSsids) {
            if(manager.isConnectedTo(ssid)) {
                // If more than one entry reports connected, only the last one seen is kept.
                connectedSsid = ssid;
            } else {
                removeSsids.add(ssid);
            }
        }
        manager.downloadPasswordSsids.clear();
        if (connectedSsid != null) {
            manager.downloadPasswordSsids.add(connectedSsid);
        }
        for (String ssid : removeSsids) {
            manager.disconnectNetwork(ssid);
        }
    }
    
}
