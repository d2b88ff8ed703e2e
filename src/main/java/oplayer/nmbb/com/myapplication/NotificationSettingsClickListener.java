/*
 * Click handler that opens the system notification-listener settings screen from the given
 * GuidActivity; startActivity throws ActivityNotFoundException if no activity handles that action.
 */
package oplayer.nmbb.com.myapplication;

import android.content.Intent;
import android.view.View;

class NotificationSettingsClickListener implements View.OnClickListener {
  final GuidActivity activity;

  NotificationSettingsClickListener(GuidActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    activity.startActivity(intent);
  }
}
