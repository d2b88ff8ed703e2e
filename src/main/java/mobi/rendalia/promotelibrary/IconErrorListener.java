/*
 * Volley error callback for the icon request that PackageIconLoader sends. It logs the failure and
 * reports a download-icon-fail event keyed by the package name and icon URL joined with "_".
 */
package mobi.rendalia.promotelibrary;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class IconErrorListener implements Response.ErrorListener {

    final PackageIconLoader loader;
    final String packageName;
    final String url;

    IconErrorListener(PackageIconLoader packageIconLoader, String packageName, String url) {
        this.loader = packageIconLoader;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PromoteLog.error("bitmap load fail:%s", error.getMessage());
        // Passes 1L here, while the null-bitmap path in IconLoadListener passes 0L for the same
        // event.
        EventTracker.logEventAt(
                EventNames.promoteStartDownloadIconFail,
                packageName + "_" + url, 1L);
    }
}
