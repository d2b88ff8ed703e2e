/*
 * Applies removal requests from "notification.delete" broadcasts to
 * NotificationMonitor.notifications and then asks the monitor to refresh its summary notification.
 * The "position" extra picks the action: -1 clears everything, -2 removes entries by package name,
 * and a non-negative value removes that index. Nothing happens while
 * NotificationMonitor.blockedState is -1.
 */
package oplayer.nmbb.com.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

class NotificationDeleteReceiver extends BroadcastReceiver{

    final NotificationMonitor monitor;
    NotificationDeleteReceiver(NotificationMonitor notificationMonitor){
        monitor=notificationMonitor;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
         if(NotificationMonitor.blockedState != -1) {
            // A missing extra reads as 0, which removes the first entry. Values below -2 match no
            // branch and change nothing.
            int position = intent.getIntExtra("position", 0);
            if (position == -1) {
                NotificationMonitor.notifications.clear();
                monitor.updateSummaryNotification();
            }else if (position == -2){
                String packageName=intent.getStringExtra("packname");
                // Removing through the iterator lets entries be dropped while walking the list
                // without a ConcurrentModificationException.
                Iterator<NotificationInfo> iterator=NotificationMonitor.notifications.iterator();
                while (iterator.hasNext()){
                    NotificationInfo info=iterator.next();
                    if (info.packageName.equalsIgnoreCase(packageName)){
                        iterator.remove();
                    }
                }
                monitor.updateSummaryNotification();
            } else if (position >= 0) {
                // An index past the end clears the whole list instead of throwing. For example,
                // position 5 against 3 entries empties it.
                if (position >= NotificationMonitor.notifications.size()) {
                    NotificationMonitor.notifications.clear();
                } else {
                    NotificationMonitor.notifications.remove(position);
                }
                monitor.updateSummaryNotification();
            }
        }
    }
}
