/*
 * Flips one app's AppInfo.selected flag when the row's stop area is clicked, swaps the row's
 * shield icon to match, and reports the new state to the activity through updateAppNames. Only the
 * selected-to-unselected change also sends a "notification.delete" broadcast, which
 * NotificationDeleteReceiver handles.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Intent;
import android.view.View;

class AppStopClickListener implements View.OnClickListener {

    final AppInfo item;

    final AppViewHolder holder;
    final NotificationListAdapter adapter;

    AppStopClickListener(NotificationListAdapter notificationListAdapter, AppInfo item, AppViewHolder holder) {
        adapter = notificationListAdapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The shield icon and the flag change together here and in the else branch, so a later
        // rebind in NotificationListAdapter.getView draws the same icon from item.selected.
        if (item.selected) {
            holder.shieldIcon.setBackgroundResource(DrawableIds.mnmn_no_stop_app);
            Intent intent = new Intent();
            intent.setAction("notification.delete");
            // setPackage limits delivery of the broadcast to receivers inside this app's own
            // package.
            intent.setPackage(adapter.activity.getPackageName());
            // -2 selects the by-package branch of NotificationDeleteReceiver, which removes every
            // collected entry whose packageName equals "packname", ignoring case.
            intent.putExtra("position", -2);
            intent.putExtra("packname", item.packageName);
            adapter.activity.sendBroadcast(intent);
            item.selected = false;
            // The activity is told after the flag changes, with false here and true in the other
            // branch.
            adapter.activity.updateAppNames(false,item.appName);
        } else {
            holder.shieldIcon.setBackgroundResource(DrawableIds.mnmn_stop_app);
            item.selected = true;
            adapter.activity.updateAppNames(true,item.appName);
        }
    }
}
