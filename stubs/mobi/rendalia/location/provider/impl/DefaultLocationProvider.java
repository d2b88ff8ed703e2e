// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location.provider.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import mobi.rendalia.location.OnLocationUpdatedListener;
import mobi.rendalia.location.provider.type.ProviderType;

/**
 * The platform provider: the freshest last-known fix of the enabled providers, and one-shot updates from the network
 * and GPS providers. A request that gets no fix within the timeout reports onLocationTimeout.
 */
public class DefaultLocationProvider {
    private static final long TIMEOUT_MS = 30 * 1000;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LocationListener> active = new ArrayList<>();
    private OnLocationUpdatedListener listener;
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            OnLocationUpdatedListener current = listener;
            stop();
            if (current != null) {
                current.onLocationTimeout(ProviderType.ANDROID);
            }
        }
    };

    public DefaultLocationProvider(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLastLocation() {
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    public synchronized void start(OnLocationUpdatedListener updatedListener) {
        stop();
        listener = updatedListener;
        String[] providers = {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : providers) {
            try {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                LocationListener one = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        deliver(location);
                    }

                    @Override
                    public void onStatusChanged(String p, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String p) {
                    }

                    @Override
                    public void onProviderDisabled(String p) {
                    }
                };
                locationManager.requestSingleUpdate(provider, one, Looper.getMainLooper());
                active.add(one);
            } catch (SecurityException | IllegalArgumentException e) {
                // provider not usable, try the next one
            }
        }
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public synchronized void stop() {
        handler.removeCallbacks(timeout);
        for (LocationListener one : active) {
            locationManager.removeUpdates(one);
        }
        active.clear();
        listener = null;
    }

    private void deliver(Location location) {
        OnLocationUpdatedListener current;
        synchronized (this) {
            current = listener;
            stop();
        }
        if (current != null) {
            current.onLocationUpdated(ProviderType.ANDROID, location);
        }
    }
}
