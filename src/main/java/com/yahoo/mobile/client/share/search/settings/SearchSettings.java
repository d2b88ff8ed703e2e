/*
 * Reads search settings from the string and boolean resources of the given Context, so each answer
 * follows whatever resource set that Context resolves to. isFeatureEnabled combines these flags
 * into one check per feature value.
 */
package com.yahoo.mobile.client.share.search.settings;

import android.content.Context;

import com.yahoo.mobile.client.android.sdk.R;

/**
 * The static accessors for various search settings.
 */
public final class SearchSettings {

    public static String getSearchHostUrl(Context context) {
        return context.getResources().getString(R.string.yssdk_locale_searchHostURL);
    }
    
    public static boolean isVideoSearchEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.yssdk_locale_isVideoSearchEnabled);
    }
    
    public static boolean isImageSearchEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.yssdk_locale_isImageSearchEnabled);
    }

    public static boolean isImageGalleryEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.yssdk_locale_isImageGalleryEnabled);
    }

    public static boolean isWebSearchPoweredByGoogle(Context context) {
        return context.getResources().getBoolean(R.bool.yssdk_locale_isWebSearchPoweredByGoogle);
    }

    public static boolean isImageSearchPoweredByFlickr(Context context) {
        return context.getResources().getBoolean(R.bool.yssdk_locale_isImageSearchPoweredByFlickr);
    }
    
    /**
     * featureMask is matched as one exact value, not tested bit by bit: 1, 2 and 4 each select one
     * check, and any other value, such as 3 or 0, returns true.
     */
    public static boolean isFeatureEnabled(Context context, int featureMask) {
        boolean result;
        
        switch(featureMask) {
            case 1:
                result = !isWebSearchPoweredByGoogle(context);
                break;
            case 2:
                // Short-circuits, so when image search is disabled the Flickr flag is never read
                // and the result is false.
                result = isImageSearchEnabled(context) && !isImageSearchPoweredByFlickr(context);
                break;
            case 4:
                result = isVideoSearchEnabled(context);
                break;
            // Unrecognised masks count as enabled.
            default:
                result = true;
        }
        return result;
    }
}
