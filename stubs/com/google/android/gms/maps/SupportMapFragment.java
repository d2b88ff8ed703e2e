/* Stands in for Google Play services maps (play-services-maps 8.x), which no registry serves. Plain stand-in: the
 * map is computed (Web Mercator camera, markers, polylines kept in memory); nothing is drawn from map tiles. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<OnMapReadyCallback>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        map = new GoogleMap(getActivity(), dm.widthPixels / dm.density, dm.heightPixels / dm.density);
        return new FrameLayout(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        deliver();
    }

    /** The callback gets the map on the main thread once the map view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        if (map != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        }
    }

    private void deliver() {
        if (map == null) return;
        List<OnMapReadyCallback> ready = new ArrayList<OnMapReadyCallback>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : ready) {
            callback.onMapReady(map);
        }
    }
}
