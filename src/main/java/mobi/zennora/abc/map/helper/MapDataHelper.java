package mobi.zennora.abc.map.helper;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobi.zennora.abc.map.callback.PlacesCallback;
import mobi.zennora.abc.map.model.PlaceInfo;
import mobi.zennora.abc.map.offline.PointsLoadedListener;
import mobi.zennora.abc.map.offline.dao.DaoManager;
import mobi.zennora.abc.map.offline.dao.MapPointEntity;
import mobi.zennora.abc.map.util.MapDebugger;

/**
 * Supplies the map's free Wi-Fi points: the nearest points of the offline map database around a
 * position, as places (name = SSID) handed to the map's PlacesCallback with the paging flags
 * (adjust zoom, first load). The last places delivered can be looked up by position.
 */
public class MapDataHelper {
    private final Context context;
    private final PlacesCallback callback;
    private final mobi.zennora.abc.map.offline.MapDataHelper store;
    private volatile List<PlaceInfo> lastPlaces = Collections.emptyList();

    public MapDataHelper(Context context, PlacesCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.store = new mobi.zennora.abc.map.offline.MapDataHelper();
    }

    /** After a camera move: the points around the new centre, without a first-load notice. */
    public void loadLocalData(LatLng center) {
        load(center, false);
    }

    /** On a located or refreshed map: the points around the position. */
    public void loadServerData(LatLng center, boolean first) {
        load(center, first);
    }

    private void load(final LatLng center, final boolean first) {
        if (DaoManager.getInstance(context).getDaoSession() == null) {
            MapDebugger.postMessageWhat(2, 1, "offline map database unavailable");
            callback.onResult(false, first, null);
            return;
        }
        store.queryPointsAsync(center, new PointsLoadedListener() {
            @Override
            public void onPointsLoaded(List<MapPointEntity> list) {
                List<PlaceInfo> places = new ArrayList<PlaceInfo>();
                if (list != null) {
                    for (MapPointEntity entity : list) {
                        if (entity.getLatitude() == null || entity.getLongitude() == null) {
                            continue;
                        }
                        PlaceInfo place = new PlaceInfo();
                        place.set(entity.getSsid(), null, new LatLng(entity.getLatitude(), entity.getLongitude()));
                        places.add(place);
                    }
                }
                lastPlaces = places;
                MapDebugger.postMessage(2, "points around " + center + ": " + places.size());
                callback.onResult(true, first, places);
            }
        });
    }

    /** The place last delivered at exactly this position, or null. */
    public PlaceInfo findPoint(LatLng position) {
        if (position == null) {
            return null;
        }
        for (PlaceInfo place : lastPlaces) {
            LatLng p = place.getLocation();
            if (p != null && p.latitude == position.latitude && p.longitude == position.longitude) {
                return place;
            }
        }
        return null;
    }
}
