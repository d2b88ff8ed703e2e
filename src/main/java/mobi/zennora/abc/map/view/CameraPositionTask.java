/*
 * Runnable that hands the camera position last given to setPosition to the fragment's
 * onCameraChange when it runs; if setPosition was never called, it passes null.
 */
package mobi.zennora.abc.map.view;

import com.google.android.gms.maps.model.CameraPosition;

class CameraPositionTask implements Runnable {
    private CameraPosition position;
    final MapFragment fragment;

    CameraPositionTask(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    public void setPosition(CameraPosition position) {
        this.position = position;
    }

    @Override
    public void run() {
        fragment.onCameraChange(position);
    }
};
