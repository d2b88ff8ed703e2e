/*
 * Clears the whole notification history on click. It reports the clear to the controller's
 * callback with null arguments, empties the activity's list, and shows the empty-state layout and
 * message. It then broadcasts position -1 so NotificationDeleteReceiver empties
 * NotificationMonitor.notifications and refreshes the summary notification.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Intent;
import android.view.View;

class HistoryClearAllListener implements View.OnClickListener {

    final HistoryActivity activity;
    HistoryClearAllListener(HistoryActivity histroyActivity) {
        activity = histroyActivity;
    }

    @Override
    public void onClick(View v) {
        NotificationController.getInstance().notifyCleared(null, null, null);
        activity.listView.setVisibility(View.VISIBLE);
        activity.notifications.clear();
        activity.greatStateLayout.setVisibility(View.VISIBLE);
        // The adapter is notified after the clear, so getCount reports 0 and no row indexes the
        // emptied list.
        activity.adapter.notifyDataSetChanged();
        activity.authorityText.setText(activity.getResources().getText(StringResources.mnmn_notification_great_state));
        Intent intent=new Intent();
        intent.setAction("notification.delete");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("position",-1);
        activity.sendBroadcast(intent);
    }
}
