/*
 * Static holder for a LocationSnapshot, set through setSource and read through three getters that
 * forward to it.
 */
package mobi.zennora.wifilibrary;

import android.location.Address;
import android.location.Location;

import mobi.zennora.wifilibrary.location.LocationSnapshot;

/**
 * 位置信息提供者
 */
public class LocationSourceHolder {
    private static LocationSnapshot source;

    public static void setSource(LocationSnapshot src) {
        source = src;
    }

    public static long getFixTime(){
        // Each getter dereferences source, so calling any of them before setSource throws
        // NullPointerException.
        return source.getTimestamp();
    }

    public static Location getLastLocation(){
        return source.getLocation();
    }

    public static Address getLastAddress(){
        return source.getAddress();
    }

}
