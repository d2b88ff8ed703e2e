/*
 * Click handler that records a FreeWifiInstruction UI event and then asks the hosting MainActivity
 * to open the free wifi intro.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import mobi.zennora.abc.ui.activity.MainActivity;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class FreeWifiClickListener implements View.OnClickListener {
    final WifiListFragment fragment;

    FreeWifiClickListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The event is sent before the cast, so it is recorded even if the host is not a
        // MainActivity and the cast throws.
        ToolBoxAnalytics.sendUiEvent("FreeWifiInstruction", null, null);
        ((MainActivity) this.fragment.getActivity()).openFreeWifiIntro();
    }
}
