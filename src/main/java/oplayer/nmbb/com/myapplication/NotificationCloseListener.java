/*
 * Finishes NotificationActivity when its close control is clicked, with no broadcast, preference
 * write or controller call.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;

class NotificationCloseListener implements View.OnClickListener{

    final NotificationActivity activity;
    NotificationCloseListener(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
