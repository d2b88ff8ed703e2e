/*
 * Starts the asynchronous icon download for one promoted package and carries the state its
 * callbacks need. run queues a Volley ImageRequest. Its success listener, IconLoadListener, reads
 * this loader's service, packageBean and forceDownload to post the notification, while
 * IconErrorListener logs failures.
 */
package mobi.rendalia.promotelibrary;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;

import mobi.rendalia.promotelibrary.a.EventNames;
import mobi.rendalia.promotelibrary.a.EventTracker;
import mobi.rendalia.promotelibrary.config.jsonbean.PromoteConfigBean;

class PackageIconLoader implements Runnable {

    final PromoteIntentService service;
    final PromoteConfigBean.PackagesBean packageBean;
    final boolean forceDownload;

    PackageIconLoader(PromoteIntentService service, PromoteConfigBean.PackagesBean packageBean,
                             boolean forceDownload) {
        this.service = service;
        this.packageBean = packageBean;
        this.forceDownload = forceDownload;
    }

    @Override
    public void run() {
        PromoteLog.debug("load image from %s", packageBean.getAppIcon());

        String iconUrl = packageBean.getAppIcon();
        String packageName = packageBean.getPackageName();

        // A max width and height of 0 tell Volley not to scale the decoded bitmap down. ARGB_8888
        // keeps full colour at four bytes per pixel.
        ImageRequest request = new ImageRequest(
                iconUrl,
                new IconLoadListener(this, packageName, iconUrl),
                0,
                0,
                ImageView.ScaleType.FIT_CENTER,
                Bitmap.Config.ARGB_8888,
                new IconErrorListener(this, packageName, iconUrl));

        RequestQueue requestQueue = ImageRequestManager.getInstance(service).getRequestQueue();
        // add only enqueues the request; the response arrives later on one of the listeners.
        requestQueue.add(request);

        // The start event is logged right after queuing, before the result is known, so it is
        // recorded even when the request later fails.
        EventTracker.logEvent(
                EventNames.promoteStartDownloadIcon,
                packageName + "_" + iconUrl);
    }
}
