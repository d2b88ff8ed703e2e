/*
 * Handles the locate button. It logs an analytics event. If location is enabled, it moves the
 * camera to the map's current location; otherwise it shows a tips dialog.
 */
package mobi.zennora.abc.map.view;

import android.view.View;

import mobi.rendalia.location.core.check.LocationChecker;
import mobi.zennora.abc.ui.dialog.TipsDialog;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class LocationButtonListener implements View.OnClickListener {
    final MapFragment fragment;
    LocationButtonListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public void onClick(View v) {
        ToolBoxAnalytics.sendUiEvent( "MapClickLocationNumber", null, null);
        LocationChecker checker = LocationChecker.getInstance(fragment.getActivity());
        if (checker.isLocationEnabled()) {
            // The fix is stored on the fragment before the camera moves, so later code reads the
            // same location.
            fragment.myLocation = fragment.googleMap.getMyLocation();
            fragment.moveCameraToLocation(fragment.myLocation);
        } else {
            // A new dialog is created only if none exists or the previous one is no longer
            // showing, so repeated taps never stack dialogs.
            if (fragment.locationTipsDialog == null || !fragment.locationTipsDialog.isShowing()) {
                fragment.locationTipsDialog = new TipsDialog(fragment.getContext(),
                        fragment.getString(R.string.map_dialog_tips_need_loaction));
                fragment.locationTipsDialog.show();
            }

        }
    }

}
