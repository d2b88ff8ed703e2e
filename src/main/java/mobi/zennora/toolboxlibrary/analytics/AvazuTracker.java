/*
 * Reports a download goal for a fixed package name to the Avazu tracker, passing the application
 * context.
 */
package mobi.zennora.toolboxlibrary.analytics;

import android.content.Context;

import com.avazu.tracking.AvazuTracking;

public class AvazuTracker {

    public static void reportDownload(Context context) {
        AvazuTracking tracking = AvazuTracking.getInstance(context.getApplicationContext());
        tracking.reportAppDownloadGoal("mobi.zennora.toolbox", 0);
    }
}
