// Stands in for the InMobi SDK 5.x com.inmobi.sdk.InMobiSdk (not served in a fitting version). It keeps the account id.
package com.inmobi.sdk;

import android.content.Context;
import android.util.Log;

public class InMobiSdk {
    private static String accountId;

    public static void init(Context context, String id) {
        accountId = id;
        Log.d("InMobiStand-in", "init " + accountId);
    }
}
