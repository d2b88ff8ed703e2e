// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;

/** Screen size and dp-to-pixel conversion, as DisplayUtil computes them. */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static int dipToPx(Context context, float dp) {
        return DisplayUtil.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }
}
