/*
 * A read-only view that pairs a Location with a long timestamp and an Address.
 */
package mobi.zennora.wifilibrary.location;

import android.location.Address;
import android.location.Location;

public interface LocationSnapshot {
    Location getLocation();

    long getTimestamp();

    Address getAddress();
}
