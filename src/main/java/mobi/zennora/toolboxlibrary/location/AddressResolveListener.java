/*
 * Receives reverse-geocoding results for LocationService. On success it stores the first address
 * in the service's package-private address field; on failure it clears that field.
 */
package mobi.zennora.toolboxlibrary.location;

import android.location.Address;
import android.location.Location;
import android.util.Log;

import java.util.List;

import mobi.rendalia.location.OnAddressResolvedListener;

import org.dragonboy.alog.ALog;

class AddressResolveListener implements OnAddressResolvedListener {
    final LocationService service;

    AddressResolveListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onAddressResolved(Location location, List<Address> addressList) {
        // addressList must not be null, because size() is called here before any check.
        ALog.d("SmartLocation", 4, new StringBuilder().append("onAddressResolved:").append(addressList.size()).toString());
        Log.d("WIFI", "initData: onAddressResolvedFail size:" + addressList.size());
        // An empty list leaves the earlier address in place; only the failure callback sets it to
        // null.
        if (addressList.size() > 0) {
            Address address = addressList.get(0);
            Log.d("WIFI", "initData: onAddressResolvedFail if ");
            service.address = address;
        }
    }

    @Override
    public void onAddressResolvedFail() {
        Log.d("WIFI", "initData: onAddressResolvedFail");
        ALog.d("SmartLocation", 4, "onAddressResolvedFail");
        service.address = null;
    }
}
