// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IBrowser (not served).
package com.yahoo.mobile.client.share.search.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public interface IBrowser {
    IntentFilter getIntentFilter();

    Intent getIntent(Context context, String urlAddress, String pixelUrl);
}
