/*
 * Bitmap callback that only reports whether an icon loaded. A null bitmap logs a fail event and
 * any other result logs a success event, both keyed by "packageName_url". Unlike IconLoadListener,
 * it shows no notification and calls logEvent without the extra value.
 */
package mobi.rendalia.promotelibrary;

import android.graphics.Bitmap;

import com.android.volley.Response;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class IconReportListener implements Response.Listener<Bitmap> {
    final PromoteIntentService service;
    final String packageName;
    final String url;

    IconReportListener(PromoteIntentService service,String packageName,String url) {
        this.service = service;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        reportIconResult(bitmap);
    }

    public void reportIconResult(Bitmap bitmap) {
        if (bitmap == null) {
            PromoteLog.error("bitmap load fail");
            EventTracker.logEvent(
                    EventNames.promoteStartDownloadIconFail,
                    packageName + "_" + url);
            return;
        }

        EventTracker.logEvent(
                EventNames.promoteStartDownloadIconSuccess,
                packageName + "_" + url);
    }
}
