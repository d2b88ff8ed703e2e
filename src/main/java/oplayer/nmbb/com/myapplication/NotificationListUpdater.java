/*
 * Fills NotificationActivity's app list from a prepared list. It hides the progress bar, replaces
 * appList's contents with the given items, and attaches a new NotificationListAdapter to the
 * ListView.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;

import java.util.ArrayList;

class NotificationListUpdater implements Runnable {

    final NotificationActivity activity;
    final ArrayList items;
    NotificationListUpdater(NotificationActivity notificationActivity, ArrayList arrayList) {
        activity = notificationActivity;
        items = arrayList;
    }
    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
        // The items are copied into the existing appList, so later adds to or removals from items
        // do not reach the adapter.
        activity.appList.clear();
        activity.appList.addAll(items);
        activity.adapter = new NotificationListAdapter(activity);
        activity.listView.setAdapter(activity.adapter);
    }
}
