/*
 * Runnable that deletes one blacklist entry through the owning manager's DAO;
 * BlackListManager.remove hands it to ThreadUtils.executeBackground.
 */
package mobi.zennora.wifilibrary.blacklist;

import mobi.zennora.wifilibrary.dal.store.BlackEntry;

class RemoveBlackTask implements Runnable {
    final BlackListManager manager;
    final BlackEntry entity;

    RemoveBlackTask(BlackListManager manager, BlackEntry entity) {
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void run() {
        manager.dao.delete(entity);
    }
}
