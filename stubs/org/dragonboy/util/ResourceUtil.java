// Stands in for the maker's utility library org.dragonboy (not served), written from its callers.
package org.dragonboy.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Looks up resources without throwing for a missing one. */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** The drawable, or null when the context is gone or the resource is missing. */
    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(Context context, int resId) {
        if (context == null) {
            return null;
        }
        try {
            return context.getResources().getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
