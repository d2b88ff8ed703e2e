/*
 * Volley success callback for PackageIconLoader's icon request. With a decoded bitmap, it asks the
 * loader's service to show the promotion notification, using the loader's forceDownload flag and
 * package bean, and then logs an icon-success event. With a null bitmap, it logs a fail event and
 * shows nothing.
 */
package mobi.rendalia.promotelibrary;

import android.graphics.Bitmap;

import com.android.volley.Response;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;

class IconLoadListener implements Response.Listener<Bitmap> {

    final PackageIconLoader loader;
    final String packageName;
    final String url;

    IconLoadListener(PackageIconLoader packageIconLoader, String packageName, String url) {
        this.loader = packageIconLoader;
        this.packageName = packageName;
        this.url = url;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        onBitmapLoaded(bitmap);
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            PromoteLog.error("bitmap null");
            EventTracker.logEventAt(
                    EventNames.promoteStartDownloadIconFail,
                    packageName + "_" + url, 0L);
            return;
        }

        // The success event is logged only after showNotification returns.
        loader.service.showNotification(loader.forceDownload, loader.packageBean, bitmap);
        EventTracker.logEvent(
                EventNames.promoteStartDownloadIconSuccess,
                packageName + "_" + url);
    }
}
