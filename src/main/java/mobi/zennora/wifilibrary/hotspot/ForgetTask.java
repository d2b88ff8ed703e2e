package mobi.zennora.wifilibrary.hotspot;

import java.util.List;

import mobi.zennora.wifilibrary.dal.store.APEntityDao;
import mobi.zennora.wifilibrary.dal.store.APEntity;

/**
 * Deletes what the database keeps for a forgotten SSID: its saved password, and the password and valid mark of its
 * access point rows.
 */
class ForgetTask implements Runnable {
    final WifiHotManagerImpl manager;
    final String ssid;

    ForgetTask(WifiHotManagerImpl manager, String ssid) {
        this.manager = manager;
        this.ssid = ssid;
    }

    @Override
    public void run() {
        if (manager.supplicantDao != null) {
            manager.supplicantDao.deleteByKey(ssid);
        }
        if (manager.apEntityDao != null) {
            List<APEntity> rows = manager.apEntityDao.queryBuilder()
                    .where(APEntityDao.Properties.ssid.eq(ssid)).list();
            for (APEntity row : rows) {
                row.setCapabilities(null);
                row.setConnected(false);
                manager.apEntityDao.update(row);
            }
        }
    }
}
