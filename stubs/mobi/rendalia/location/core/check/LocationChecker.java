// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location.core.check;

import android.content.Context;
import android.location.LocationManager;

/** Whether the device has a location provider (GPS or network) switched on. */
public class LocationChecker {
    private static LocationChecker instance;
    private final LocationManager locationManager;

    private LocationChecker(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationChecker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationChecker(context);
        }
        return instance;
    }

    public boolean isLocationEnabled() {
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return false;
        }
    }
}
