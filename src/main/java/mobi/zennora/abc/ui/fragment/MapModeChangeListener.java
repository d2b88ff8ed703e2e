package mobi.zennora.abc.ui.fragment;

import mobi.zennora.abc.map.view.MapMode;
import mobi.zennora.abc.map.view.MapModeListener;

class MapModeChangeListener implements MapModeListener {
    final WifiListFragment fragment;

    MapModeChangeListener(WifiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onModeChanged(MapMode mode) {
        // Marker mode deliberately takes no action. Only Navigation mode shows route info.
        if (mode == MapMode.Marker) {

        } else if (mode == MapMode.Navigation) {
            this.fragment.showRouteInfo();
        }
    }
}
