// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import mobi.rendalia.location.provider.impl.DefaultLocationProvider;

/** Entry point: location updates from a provider, and reverse geocoding of a fix into addresses. */
public class SmartLocation {
    private static SmartLocation instance;

    private final Context context;
    private DefaultLocationProvider provider;

    SmartLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SmartLocation get(Context context) {
        if (instance == null) {
            instance = new SmartLocation(context);
        }
        return instance;
    }

    public LocationControl location() {
        synchronized (this) {
            if (provider == null) {
                provider = new DefaultLocationProvider(context);
            }
            return new LocationControl(provider);
        }
    }

    public LocationControl location(DefaultLocationProvider locationProvider) {
        synchronized (this) {
            provider = locationProvider;
            return new LocationControl(locationProvider);
        }
    }

    public GeocodingControl geocoding() {
        return new GeocodingControl(context);
    }

    public static class LocationControl {
        private final DefaultLocationProvider provider;

        LocationControl(DefaultLocationProvider provider) {
            this.provider = provider;
        }

        public void start(OnLocationUpdatedListener listener) {
            provider.start(listener);
        }

        public void stop() {
            provider.stop();
        }
    }

    public static class GeocodingControl {
        private final Context context;

        GeocodingControl(Context context) {
            this.context = context;
        }

        /** Looks the fix up on a background thread and answers on the main thread. */
        public void reverse(final Location location, final OnAddressResolvedListener listener) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> found = null;
                    try {
                        if (Geocoder.isPresent()) {
                            found = new Geocoder(context).getFromLocation(location.getLatitude(),
                                    location.getLongitude(), 1);
                        }
                    } catch (Exception e) {
                        found = null;
                    }
                    final List<Address> result = found;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result == null) {
                                listener.onAddressResolvedFail();
                            } else {
                                listener.onAddressResolved(location, result);
                            }
                        }
                    });
                }
            }, "smart-location-geocoder").start();
        }
    }
}
