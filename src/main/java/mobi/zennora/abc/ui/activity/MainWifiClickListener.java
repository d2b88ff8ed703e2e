/*
 * Forwards a click on the Wi-Fi view to the main activity's menu handling as the action_wifi menu
 * action.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;

import mobi.zennora.deluxe.R;

class MainWifiClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainWifiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleMenuAction(R.id.action_wifi);
    }
}
