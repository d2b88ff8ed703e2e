/*
 * Holds the data of one clustered map marker, whose location serves as its cluster position.
 * Instances can come from a shared synchronized pool of up to 100 through obtain and go back
 * through recycle. A pooled instance keeps its old field values, so callers must fill it, for
 * example with copyFrom.
 */
package mobi.zennora.abc.map.model;

import android.support.v4.util.Pools;

import com.google.android.gms.maps.model.LatLng;

/**
 * marker
 */

public class MarkerItem implements com.google.maps.android.clustering.ClusterItem
{

    public LatLng location;
    public String name;
    public String address;
    public String vicinity;
    public String phone;
    public int rank;


    /**
     * Implements the interface's getPosition() by returning location.
     */
    @Override
    public LatLng getPosition() {
        return location;
    }


    public MarkerItem() {    }

    /**
     * Copies every field and takes location through getPosition(). The copy refers to the same LatLng
     * object.
     */
    public MarkerItem(MarkerItem item) {
        this.location = item.getPosition();
        this.name = item.name;
        this.vicinity = item.vicinity;
        this.address = item.address;
        this.phone = item.phone;
        this.rank = item.rank;
    }

    /**
     * Copies all six values from a PlaceInfo; the LatLng object is shared, not duplicated.
     */
    public void copyFrom(PlaceInfo placeInfo) {
        location = placeInfo.getLocation();
        name = placeInfo.getName();
        vicinity = placeInfo.getVicinity();
        address = placeInfo.getAddress();
        phone = placeInfo.getPhone();
        rank = placeInfo.getRank();
    }

    /**
     * Reuses a pooled instance when one is free and otherwise allocates; the fields are not reset
     * on either path.
     */
    public static MarkerItem obtain() {
        MarkerItem item = pool.acquire();
        if (item == null) {
            item = new MarkerItem();
        }
        return item;
    }

    /**
     * The support Pools release throws IllegalStateException when the instance is already in the
     * pool; that and any other exception is swallowed here, and a full pool simply drops the item.
     */
    public void recycle() {
        try {
            pool.release(this);
        } catch (Exception e) {
        }
    }

    private static final Pools.SynchronizedPool<MarkerItem> pool = new Pools.SynchronizedPool<>(
            100);
}
