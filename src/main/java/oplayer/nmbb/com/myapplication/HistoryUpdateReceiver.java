package oplayer.nmbb.com.myapplication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the history screen's list in step with NotificationMonitor.notifications whenever this
 * receiver fires.
 */
class HistoryUpdateReceiver extends BroadcastReceiver {
    final HistoryActivity activity;

    HistoryUpdateReceiver(HistoryActivity histroyActivity) {
        activity = histroyActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<NotificationInfo> items = NotificationMonitor.notifications;
        // Copies into the existing list rather than swapping references, because the adapter reads
        // activity.notifications. The empty-state view is shown too when the copy is empty.
        activity.notifications.clear();
        for (int i = 0; i < items.size(); i++) {
            activity.notifications.add(items.get(i));
        }
        activity.greatStateLayout.setVisibility(activity.notifications.isEmpty() ? View.VISIBLE : View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
        activity.adapter.notifyDataSetChanged();
    }
}
