/*
 * Passes each ApCheckRecord result unchanged to manager.fireScanEvent.
 */
package mobi.zennora.wifilibrary.hotspot;

import mobi.zennora.wifilibrary.dal.check.ApCheckRecord;

class EventForwarder implements ResultListener {

    final WifiHotManagerImpl manager;

    EventForwarder(WifiHotManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(ApCheckRecord record) {
        manager.fireScanEvent(record);
    }

}
