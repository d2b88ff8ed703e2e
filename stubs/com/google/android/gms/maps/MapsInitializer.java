/* Stands in for Google Play services maps (play-services-maps 8.x), which no registry serves. Plain stand-in: the
 * maps here are this stand-in, so they are always ready to draw. */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {
    public static int initialize(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
