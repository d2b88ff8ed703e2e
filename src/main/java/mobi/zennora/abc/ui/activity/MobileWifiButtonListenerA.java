/*
 * Closes the mobile hotspot screen from a button: a click stops the access point through the held
 * WifiApAdmin, then finishes the activity.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;

import mobi.zennora.wifilibrary.hotspot.WifiApAdmin;

class MobileWifiButtonListenerA implements View.OnClickListener {
    final MobileWifiActivity activity;

    final WifiApAdmin dialog;

    MobileWifiButtonListenerA(MobileWifiActivity activity, WifiApAdmin dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.stopAp();
        activity.finish();
    }
}
