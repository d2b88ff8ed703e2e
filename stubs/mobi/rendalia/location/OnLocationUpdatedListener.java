// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location;

import android.location.Location;

import mobi.rendalia.location.provider.type.ProviderType;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(ProviderType source, Location location);

    void onLocationTimeout(ProviderType source);
}
