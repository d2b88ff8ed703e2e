/*
 * Click handler for the open-WiFi button: it shows the opening frames and asks the fragment to
 * enable WiFi, and only on success starts the animation and disables the button against repeat
 * taps.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.deluxe.R;

class OpenWifiClickListener implements View.OnClickListener {
    final WifiClosedFragment fragment;

    OpenWifiClickListener(WifiClosedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.animationView.setImageResource(R.drawable.wifi_opening);
        // 如果打开成功，则进行动画播放，动画状态为打开中
        boolean result = fragment.openWifi();
        if (result) {
            fragment.startAnimation();
            fragment.openButton.setEnabled(false);
        }
    }

}
