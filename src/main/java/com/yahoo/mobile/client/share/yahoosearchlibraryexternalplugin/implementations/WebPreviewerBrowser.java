/*
 * Supplies the browser used to preview web results. It opens SearchBrowserActivity with the URL in
 * the source_url extra, offers no intent filter, and ignores the pixel URL.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yahoo.mobile.client.share.search.interfaces.IBrowser;
import com.yahoo.mobile.client.share.search.ui.activity.SearchBrowserActivity;

public class WebPreviewerBrowser implements IBrowser {

    @Override
    public IntentFilter getIntentFilter() {
        return null;
    }

    @Override
    public Intent getIntent(Context context, String urlAddress, String pixelUrl) {
        // Opens the given URL in the search browser activity
        Intent i = new Intent(context, SearchBrowserActivity.class);
        i.putExtra("source_url", urlAddress);
        return i;
    }
}
