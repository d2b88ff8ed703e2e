/*
 * Saves the user name when the keyboard's Done action or an Enter key press arrives.
 */
package mobi.zennora.abc.ui.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class UserCenterEditorActionListener implements TextView.OnEditorActionListener {
    final UserCenterActivity activity;

    UserCenterEditorActionListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any other action returns false, which leaves it to the default handling.
        if (i != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // For key events, only ACTION_DOWN saves. The matching up event is still consumed, so one
        // Enter press saves once.
        if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        activity.saveUserName();
        return true;
    }
}
