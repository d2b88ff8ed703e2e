/*
 * Click handler for the hotspot on/off button that switches the access point and then flips the
 * fragment's hotspotClosed flag, its search animation and the button label. When the hotspot is
 * closed, the create form must first validate; the name, password and encryption flag are then
 * read from wifiActivity and the access point is started with or without a password. When the
 * hotspot is open, the access point is stopped if it is enabled. A failed validation, start or
 * stop returns early and leaves the flag and UI unchanged.
 */
package mobi.zennora.abc.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.util.WifiUtils;

class MobileHotspotClickListener implements View.OnClickListener {
    final MobileHotspotFragment fragment;

    MobileHotspotClickListener(MobileHotspotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ToolBoxAnalytics.sendUiEvent("ToolClickMobApOpen", null, null);

        // The keyboard is hidden first, using statusText's window token, so it closes even when
        // the click then fails validation.
        InputMethodManager imm = (InputMethodManager) this.fragment
                .getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                this.fragment.statusText.getWindowToken(), 0);
        if (this.fragment.hotspotClosed) {
            if (!this.fragment.hotspotOffFragment
                    .validateInput()) {
                return;
            }
            // Name and password are read from wifiActivity through WifiUtils.unquote and stored on
            // the fragment before startAp uses them.
            this.fragment.spotName = WifiUtils.unquote(this.fragment.wifiActivity.getSsid());
            this.fragment.spotPassword = WifiUtils.unquote(this.fragment.wifiActivity.getPassword());
            this.fragment.spotEncrypt = this.fragment.wifiActivity.getConnected();
            // Without the flag, startAp gets mode 0 and an empty password. With it, startAp gets
            // mode 2 and the stored password.
            if (!this.fragment.spotEncrypt) {
                if (!this.fragment.wifiHotAdmin.startAp(
                        0, this.fragment.spotName, "")) {
                    return;
                }
            } else if (!this.fragment.wifiHotAdmin
                    .startAp(2, this.fragment.spotName,
                            this.fragment.spotPassword)) {
                return;
            }
        } else if ((this.fragment.wifiHotAdmin
                .isWifiApEnabled())
                && (!this.fragment.wifiHotAdmin
                .stopAp())) {
            // If the hotspot is marked open but isWifiApEnabled reports false, no stop is tried
            // and the toggle below still runs, which brings the UI back to closed.
            return;
        }
        // Because the flip happens after the calls, hotspotClosed now holds the new state: true
        // after a stop, false after a start.
        this.fragment.hotspotClosed = !this.fragment.hotspotClosed;
        if (this.fragment.hotspotClosed) {
            this.fragment.stopSearchAnimation();
            this.fragment.openButton
                    .setText(this.fragment
                            .getString(R.string.lbl_open));
        } else {
            this.fragment.startSearchAnimation();
            this.fragment.openButton
                    .setText(this.fragment
                            .getString(R.string.turn_off));
        }
    }
}
