/*
 * Flips the "notification_toggle" preference on each click and updates the cover view and toggle
 * image to match. When NotificationMonitor.blockedState is -1, only the preference and those two
 * views change. Otherwise, switching off also reports notifyClosed, cancels the notification with
 * id 1111 and empties NotificationMonitor.notifications. Switching on reports notifyOpened and
 * calls sendRemoteNotification.
 */
package oplayer.nmbb.com.myapplication;

import android.view.View;

class NotificationToggleListener implements View.OnClickListener {

    final NotificationActivity activity;
    NotificationToggleListener(NotificationActivity notificationActivity) {
        activity = notificationActivity;
    }

    @Override
    public void onClick(View v) {
        // The stored value, defaulting to true, picks the direction, so the first click with
        // nothing stored turns the toggle off.
        boolean toggleOn =activity. preferences.getBoolean("notification_toggle", true);
        // This branch returns early, so it sends no controller event and does not touch the
        // notification or the collected list.
        if (NotificationMonitor.blockedState == -1) {
            if (toggleOn) {
                activity.preferences.edit().putBoolean("notification_toggle", false).commit();
                activity.coverView.setVisibility(View.VISIBLE);
                activity.toggleImage.setBackgroundResource(DrawableIds.mnmn_notification_stopn);

            } else {
                activity.preferences.edit().putBoolean("notification_toggle", true).commit();
                // INVISIBLE hides the cover but keeps its layout space, so switching between
                // states does not shift the surrounding views.
                activity.coverView.setVisibility(View.INVISIBLE);
                activity.toggleImage.setBackgroundResource(DrawableIds.mnmn_notification_open);

            }
            return;
        }
        if (toggleOn) {
            // The event is reported before the preference is written and before the notification
            // is cancelled.
            NotificationController.getInstance().notifyClosed("The  notificatin is close!!!", null, null);
            activity.preferences.edit().putBoolean("notification_toggle", false).commit();
            activity.coverView.setVisibility(View.VISIBLE);
            activity.toggleImage.setBackgroundResource(DrawableIds.mnmn_notification_stopn);
            activity.notificationManager.cancel(1111);
            NotificationMonitor.notifications.clear();
        } else {
            NotificationController.getInstance().notifyOpened("The  notificatin is open!!!", null, null);
            activity.preferences.edit().putBoolean("notification_toggle", true).commit();
            activity.coverView.setVisibility(View.INVISIBLE);
            activity.toggleImage.setBackgroundResource(DrawableIds.mnmn_notification_open);
            activity.sendRemoteNotification();
        }

    }
}
