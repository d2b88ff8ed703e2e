// Stands in for the maker's location library mobi.rendalia.location (its fork of smart-location-lib; not served),
// written from its callers.
package mobi.rendalia.location;

import android.content.Context;

public class SmartLocationBuilder {
    private final Context context;

    public SmartLocationBuilder(Context context) {
        this.context = context;
    }

    public SmartLocation build() {
        return SmartLocation.get(context);
    }
}
