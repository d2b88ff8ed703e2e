package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

/**
 * Registered on the application context by AdRequestCallback. On low memory it calls only clearMemoryCache() on
 * the owner's loader.
 */
final class LowMemoryCallbacks implements ComponentCallbacks {
    final AdRequestCallback owner;

    LowMemoryCallbacks(AdRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
        owner.imageLoader.clearMemoryCache();
    }
}
