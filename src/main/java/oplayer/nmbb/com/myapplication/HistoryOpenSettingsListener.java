/*
 * Opens NotificationActivity on click after reporting a detail-opened event with null arguments to
 * the controller's callback. It then finishes the history screen so it does not stay on the back
 * stack.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Intent;
import android.view.View;

class HistoryOpenSettingsListener implements View.OnClickListener {
    final  HistoryActivity activity;
    HistoryOpenSettingsListener(HistoryActivity histroyActivity) {
        activity = histroyActivity;
    }

    @Override
    public void onClick(View v) {
        NotificationController.getInstance().notifyDetailOpened(null, null, null);
        Intent intent = new Intent(activity, NotificationActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
