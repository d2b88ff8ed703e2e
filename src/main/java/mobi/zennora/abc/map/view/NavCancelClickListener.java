/*
 * Handles cancelling navigation by logging an analytics event and hiding the fragment's loading
 * panel.
 */
package mobi.zennora.abc.map.view;

import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class NavCancelClickListener implements View.OnClickListener {
    final MapFragment fragment;

    NavCancelClickListener(MapFragment mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public void onClick(View v) {
        ToolBoxAnalytics.sendUiEvent("MapClickNavigationCancel", null, null);
        fragment.loadingLayout.setVisibility(View.GONE);

    }
}
