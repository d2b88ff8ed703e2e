/*
 * Logs a fixed line under the tag "===" on each click and changes no state.
 */
package oplayer.nmbb.com.myapplication;

import android.util.Log;
import android.view.View;

class NotificationDebugClickListener implements View.OnClickListener {

    final NotificationActivity activity;
    NotificationDebugClickListener(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    @Override
    public void onClick(View v) {
        Log.i("===","=====");
    }
}
