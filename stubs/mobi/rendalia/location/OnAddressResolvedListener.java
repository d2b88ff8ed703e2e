// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface OnAddressResolvedListener {
    void onAddressResolved(Location location, List<Address> addressList);

    void onAddressResolvedFail();
}
