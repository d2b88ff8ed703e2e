/*
 * Toggles the application mode on a long press in settings. Mode 2 switches to 0 and turns the
 * about text red; mode 0 switches to 2 and restores the setting_text color.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.Color;
import android.view.View;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.door.ApplicationModeManager;

class SettingsLongClickListener implements View.OnLongClickListener {
    final SettingsActivity activity;

    SettingsLongClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        int mode = ApplicationModeManager.getInstance().getMode();
        if (mode == 2) {
            ApplicationModeManager.getInstance().setMode(0);
            activity.aboutText.setTextColor(Color.RED);
        } else if (mode == 0) {
            ApplicationModeManager.getInstance().setMode(2);
            activity.aboutText.setTextColor(activity.getResources().getColor(R.color.setting_text));
        }

        // Returning true consumes the long press so no click follows it, and any mode other than 0
        // or 2 is left as is.
        return true;
    }
}
