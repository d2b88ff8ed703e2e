/*
 * Applies a new batch of scan results to the manager in sequence: stores them, re-merges
 * accessPoints, signals the change, posts a ScanResultEvent on the default EventBus, then persists
 * scanEntities.
 */
package mobi.zennora.wifilibrary.hotspot;

import java.util.List;

import mobi.zennora.wifilibrary.model.ScanResultEvent;
import de.greenrobot.event.EventBus;

class ScanResultNotifier implements Runnable {

    final WifiHotManagerImpl manager;

    final List scanResults;

    ScanResultNotifier(WifiHotManagerImpl manager, List results) {
        this.manager = manager;
        this.scanResults = results;
    }

    public void run() {
        manager.updateScanResults(scanResults);
        manager.accessPoints = manager.mergeAccessPoints(manager.accessPoints);
        manager.handleScanResultChanged(null, null);
        EventBus.getDefault().post(new ScanResultEvent());
        List scanEntities = manager.scanEntities;
        // Saving is skipped when there are no entities or no DAO.
        if (scanEntities != null && manager.apEntityDao != null) {
            manager.apEntityDao.save(scanEntities);
        }
    }
}
