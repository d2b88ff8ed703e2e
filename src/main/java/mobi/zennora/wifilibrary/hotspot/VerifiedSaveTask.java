package mobi.zennora.wifilibrary.hotspot;

import android.text.TextUtils;

import mobi.zennora.wifilibrary.bean.AccessPoint;
import mobi.zennora.wifilibrary.dal.store.APEntity;
import mobi.zennora.wifilibrary.dal.store.Supplicant;
import mobi.zennora.wifilibrary.util.WifiUtils;

/**
 * Runs after a connection passed the connectivity test: marks the access point's row valid with the password that
 * worked, and keeps a password the user typed in the saved-password table.
 */
class VerifiedSaveTask implements Runnable {
    final WifiHotManagerImpl manager;
    final AccessPoint accessPoint;

    VerifiedSaveTask(WifiHotManagerImpl manager, AccessPoint accessPoint) {
        this.manager = manager;
        this.accessPoint = accessPoint;
    }

    @Override
    public void run() {
        String password = accessPoint.getPassword();
        if (manager.apEntityDao != null && WifiUtils.isValidBssid(accessPoint.getBssid())) {
            APEntity row = manager.apEntityDao.load(accessPoint.getBssid());
            if (row == null) {
                row = new APEntity(accessPoint.getBssid());
            }
            row.setSsid(accessPoint.getSsid());
            row.setFrequency(accessPoint.getSecurity());
            row.setNetworkId(accessPoint.getNetworkId());
            row.setConnected(true);
            if (!TextUtils.isEmpty(password)) {
                row.setCapabilities(password);
                // pwdOrValidHasModified / pwdOrValidModifiedTime
                row.setActive(true);
                row.setFirstSeen(System.currentTimeMillis());
            }
            manager.apEntityDao.insertOrReplace(row);
        }
        if (manager.supplicantDao != null && !TextUtils.isEmpty(password)
                && !manager.downloadPasswordSsids.contains(accessPoint.getSsid())) {
            manager.supplicantDao.insertOrReplace(new Supplicant(accessPoint.getSsid(), accessPoint.getBssid(),
                    password, accessPoint.getSecurity(), 0, System.currentTimeMillis()));
        }
    }
}
