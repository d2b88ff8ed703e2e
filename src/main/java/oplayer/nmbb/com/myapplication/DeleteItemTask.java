/*
 * Removes one history row after a short pause and switches between the list and the empty-state
 * layout. It then refreshes the adapter and broadcasts the removed position so
 * NotificationDeleteReceiver drops the matching entry from NotificationMonitor.notifications.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

class DeleteItemTask implements Runnable {
    final  int position;
    final HistoryActivity activity;
    DeleteItemTask(HistoryActivity histroyActivity,int pos){
        activity = histroyActivity;
        position = pos;
    }


    @Override
    public void run() {
        // Blocks whichever thread runs this task for 100 ms before the list is touched.
        SystemClock.sleep(100);
        // position is a list index, and remove(int) throws IndexOutOfBoundsException if it is
        // outside 0 to size-1.
        activity.notifications.remove(position);
        if (activity.notifications.size() == 0) {
            activity.greatStateLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
            activity.authorityText.setText(activity.getResources().getText(StringResources.mnmn_notification_great_state));
        } else {
            activity.greatStateLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
        }
        activity.adapter.notifyDataSetChanged();
        Intent intent=new Intent();
        intent.setAction("notification.delete");
        intent.setPackage(activity.getPackageName());
        // A non-negative position picks the receiver's single-removal branch. There, a position at
        // or past the monitor list's size clears the whole list instead.
        intent.putExtra("position",position);
        Log.i("===",position + "=========");
        activity.sendBroadcast(intent);
    }
}
