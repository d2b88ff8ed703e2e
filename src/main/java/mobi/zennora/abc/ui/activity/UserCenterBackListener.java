/*
 * Sends a click on the view through the activity's onBackPressed, so it behaves like the system
 * back key.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;

class UserCenterBackListener implements View.OnClickListener {
    final UserCenterActivity activity;

    UserCenterBackListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
