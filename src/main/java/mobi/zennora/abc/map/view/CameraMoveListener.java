/*
 * Re-enables every map gesture when a camera animation ends, whether it finishes or is cancelled,
 * so gestures come back on both paths.
 */
package mobi.zennora.abc.map.view;

import com.google.android.gms.maps.GoogleMap;

import org.dragonboy.alog.ALog;

class CameraMoveListener implements GoogleMap.CancelableCallback {
    final MapFragment fragment;

    CameraMoveListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public void onFinish() {
        ALog.d("TB_MapFragment",4,
                "Camera移动到当前位置");
        fragment.googleMap.getUiSettings().setAllGesturesEnabled(true);
    }

    @Override
    public void onCancel() {
        ALog.d("TB_MapFragment",4,
                "Camera移动过程被取消");
        fragment.googleMap.getUiSettings().setAllGesturesEnabled(true);
    }
}
