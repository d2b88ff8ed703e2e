/*
 * Handles taps on the bird or its hello bubble. It opens the ad dialog, grants the coin reward,
 * clears the bird's GIF background, hides both views and logs the tap.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class WiwiClickListener implements View.OnClickListener {
    final WifiConnectedApFragment page;

    WiwiClickListener(WifiConnectedApFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View arg0) {
        page.openWiwiAdDialog();
        page.grantCoinReward();
        page.wiwiGifView.setBackgroundDrawable(null);
        page.wiwiGifView.setVisibility(View.GONE);
        page.wiwiSayHelloLayout.setVisibility(View.GONE);
        ToolBoxAnalytics.sendUiEvent("WiwiBirdClickEvent", null, null);
    }
}
