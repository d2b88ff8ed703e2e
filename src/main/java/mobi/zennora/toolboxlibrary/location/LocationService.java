/*
 * Process-wide singleton that starts location updates through SmartLocation with one shared
 * default provider. It exposes the last fix, with its time, and the last resolved address.
 * StartLocationListener gets each update, reports it and calls requestAddress. The
 * AddressResolveListener created there then writes the address back into this object. The country
 * code is read once from the device locale and attached to the location events.
 */
package mobi.zennora.toolboxlibrary.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.util.Log;

import mobi.rendalia.location.SmartLocation;
import mobi.rendalia.location.SmartLocationBuilder;
import mobi.rendalia.location.provider.impl.DefaultLocationProvider;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;
import mobi.zennora.wifilibrary.location.LocationSnapshot;

import org.dragonboy.AppContext;

public class LocationService implements LocationSnapshot {
    private Context context;
    private DefaultLocationProvider locationProvider;
    /**
     * Package-private so AddressResolveListener can set it; it is null until the first successful
     * lookup and again after a failed one.
     */
    Address address;
    /**
     * Read once in the constructor, so a later locale change is not picked up.
     */
    final String country;

    public Location getLocation() {
        if (this.locationProvider != null) {
            // This reads from the same provider instance that startLocation hands to
            // SmartLocation, so it reflects the fixes that started.
            return this.locationProvider.getLastLocation();
        }
        return null;
    }

    /** The time of the last fix, 0 when there is none. */
    public long getTimestamp() {
        Location location = getLocation();
        return location == null ? 0 : location.getTime();
    }

    /**
     * Returns whatever the geocoding callback stored last: null before any success or after a
     * failure.
     */
    public Address getAddress() {
        if (this.address != null) {
            return this.address;
        }
        return this.address;
    }

    private static LocationService instance;

    /**
     * Built on the first call from the global application context, so the instance holds no
     * activity.
     */
    public static LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService(AppContext.get());
        }
        return instance;
    }

    private LocationService(Context context) {
        this.context = context;
        this.locationProvider = new DefaultLocationProvider(this.context);
        country = context.getResources().getConfiguration().locale.getCountry();
    }

    public void startLocation() {
        ToolBoxAnalytics.sendEvent("StartLocation", "");
        // A new locator is built on each start, but it always uses the single provider created in
        // the constructor.
        SmartLocation locator = new SmartLocationBuilder(this.context).build();
        Log.d("WIFI", "initData: startLocation");
        locator.location(locationProvider).start(new StartLocationListener(this));
    }

    public void stopLocation() {
        SmartLocation.get(this.context).location().stop();
    }

    public void requestAddress(Location location) {
        Log.d("WIFI", "initData: getAddressFromSmartLocation");
        // Each request gets a listener bound to this service; the result is written to the address
        // field, not returned.
        SmartLocation.get(context).geocoding().reverse(location, new AddressResolveListener(this));
    }

}
