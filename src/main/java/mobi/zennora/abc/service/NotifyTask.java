/*
 * Runs on the owner's handler, shows one of two notifications chosen by the connected signal
 * level, then clears the owner's in-progress flag.
 */
package mobi.zennora.abc.service;

import mobi.zennora.abc.bll.helper.notification.NotificationHelper;

class NotifyTask implements Runnable{
    final VideoTopAppHandler owner;
    NotifyTask(final VideoTopAppHandler owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        // An RSSI of -70 shows the enhance notification, while -60 or -50 shows the speed one.
        if (owner.getSignalLevel() < -60) {
            NotificationHelper.showVideoEnhanceNotification(owner.context);
        } else {
            NotificationHelper.showVideoSpeedNotification(owner.context);
        }
        owner.isNotifying.set(false);
    }
}
