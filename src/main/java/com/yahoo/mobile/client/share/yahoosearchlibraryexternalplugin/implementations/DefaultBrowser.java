package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.yahoo.mobile.client.share.search.interfaces.IBrowser;

/**
 * The plugin's browser: opens a URL in the device's browser.
 */
final class DefaultBrowser implements IBrowser {

    @Override
    public IntentFilter getIntentFilter() {
        return null;
    }

    @Override
    public Intent getIntent(Context context, String urlAddress, String pixelUrl) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(urlAddress));
    }
}
