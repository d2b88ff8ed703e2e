/*
 * Handles SmartLocation updates for LocationService. Each non-null fix is logged and counted by
 * provider type, with the device country attached, and then sent to requestAddress for reverse
 * geocoding. A timeout sends a failure event instead.
 */
package mobi.zennora.toolboxlibrary.location;

import android.location.Location;
import android.util.Log;

import mobi.rendalia.location.OnLocationUpdatedListener;
import mobi.rendalia.location.provider.type.ProviderType;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.alog.ALog;

class StartLocationListener implements OnLocationUpdatedListener {
    final LocationService service;

    StartLocationListener(LocationService service) {
        this.service = service;
    }

    @Override
    public void onLocationUpdated(ProviderType source, Location location) {
        ALog.d("SmartLocation", 4, new StringBuilder().append("onLocationUpdated:").append(location).toString());
        Log.d("WIFI", "initData: startLocation:" + location);
        // A null location is only logged; no event is sent and no address lookup starts.
        if (location != null) {
            ALog.i("TBL_LocationStatusManager", 2, "get location :(" + location.getLatitude() + "," + location.getLongitude() + ")");
            // Only GOOGLE and ANDROID send a gain event; any other provider type sends nothing,
            // yet its fix still goes to the address request.
            switch (source) {
                case GOOGLE:
                    ToolBoxAnalytics.sendEvent("GainLocationGoogle", service.country);
                    break;
                case ANDROID:
                    ToolBoxAnalytics.sendEvent("GainLocationAndroid", service.country);
                    break;
            }
            service.requestAddress(location);
        }
    }

    @Override
    public void onLocationTimeout(ProviderType source) {
        // The timeout event carries the country code as its value, not the provider, which is only
        // logged.
        ToolBoxAnalytics.sendEvent("GainLocationFail", service.country);
        ALog.d("SmartLocation", 4, new StringBuilder().append("onLocationTimeout:").append(source).toString());
    }
}
