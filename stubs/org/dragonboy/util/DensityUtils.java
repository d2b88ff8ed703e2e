// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;

/** dp-to-pixel conversion, as DisplayUtil computes it. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return DisplayUtil.dpToPx(context, dp);
    }
}
