/*
 * Reloads Wi-Fi points around the map's camera centre when refresh is tapped, and does nothing if
 * the location check fails.
 */
package mobi.zennora.abc.map.view;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class RefreshClickListener implements View.OnClickListener {
    final MapFragment fragment;


    RefreshClickListener(MapFragment mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.checkLocationEnabled()) {
            return;
        }
        ToolBoxAnalytics.sendUiEvent("MapClickRefreshNumber", null, null);
        // The camera target is saved as the last request point before loading; the spinner turned
        // on here is switched off when the handler receives the load result.
        LatLng latLng = fragment.googleMap.getCameraPosition().target;
        if (latLng != null) {
            fragment.refreshLayout.setRefreshing(true);
            fragment.lastRequestLatLng = latLng;
            fragment.dataLoader.loadServerData(latLng, true);
        }
    }
}
