/*
 * Resolves an ad click URL to an app-store page. A store URL is opened at once. Any other URL is
 * loaded in a new WebView with JavaScript on and network images blocked; its client follows each
 * redirect itself until one reaches a store URL. Its download listener hands files to the system
 * DownloadManager. The DirectToMarketListener, if set, hears success when a store URL is reached
 * and failure when a page errors or the store activity cannot start.
 */
package nativesdk.ad.adsdk.modules.webviewad.adclick;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nativesdk.ad.adsdk.app.DirectToMarketListener;
import nativesdk.ad.adsdk.common.utils.L;

public class AdClickHandler {

    private Context context;
    private WindowManager windowManager;
    private WebView webView;
    DirectToMarketListener listener;
    /**
     * Static, so it is shared by all handler instances; it holds a soft reference to each WebView
     * that initWebView creates, and soft references let the garbage collector reclaim the views
     * under memory pressure.
     */
    private static Set<SoftReference<WebView>> webViewPool =
            new HashSet<SoftReference<WebView>>();

    public static AdClickHandler create(Context context, DirectToMarketListener listener) {
        return new AdClickHandler(context, listener);
    }

    public AdClickHandler(Context context, DirectToMarketListener listener) {
        this.context = context;
        this.listener = listener;
        initWindowManager();
    }

    public void initWindowManager() {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void onAdClick(String clickUrl) {
        L.d("ad_click", "onAdClick:" + clickUrl);
        // Store URLs skip the WebView entirely; success is reported before openInMarket runs, so a
        // later startActivity failure reports failure after success.
        if (isMarketUrl(clickUrl)) {
            if (listener != null) {
                listener.DirectToMarketSuccess();
            }
            openInMarket(clickUrl);
        } else {
            // Each non-store click builds a fresh WebView and replaces the field, so the previous
            // view is then held only by the pool.
            initWebView();
            webView.loadUrl(clickUrl);
        }
    }

    private void initWebView() {
        webView = new WebView(context);
        webViewPool.add(new SoftReference<WebView>(webView));
        WebView view = webView;
        view.getSettings().setJavaScriptEnabled(true);
        // Images are blocked because only the URL the redirect chain ends at matters here, not the
        // pages along the way.
        view.getSettings().setBlockNetworkImage(true);
        view.setDownloadListener(downloadListener);
        view.setWebViewClient(webViewClient);
    }

    private DownloadListener downloadListener = new DownloadListener() {
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            L.d("ad_click", "onDownloadStart:" + url);
            startDownload(url);
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            L.d("ad_click", "shouldOverrideUrlLoading:" + url);
            if (isMarketUrl(url)) {
                openInMarket(url);
                if (listener != null) {
                    listener.DirectToMarketSuccess();
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            L.d("ad_click", "onPageFinished:" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error anywhere along the redirect chain reports failure, even if an earlier
            // page already reached the store.
            if (listener != null) {
                listener.DirectMarketToFail();
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            L.d("ad_click", "onReceivedError:" + failingUrl + " " + errorCode + " " + description);
        }
    };

    static boolean isMarketUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if ("play.google.com".equals(host) || "market.android.com".equals(host) || "market".equals(scheme)) {
                return true;
            }
        }
        return false;
    }

    final void openInMarket(String uriString) {
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK allows launching from a non-Activity context; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the store screen out of the back stack and the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        // prefer the Play Store app when it can handle the link
        for (ResolveInfo resInfo : list) {
            String packageName = resInfo.activityInfo.packageName;
            // If no com.android.vending activity is listed, the intent stays implicit and the
            // system picks the handler.
            if ("com.android.vending".equals(packageName)) {
                intent.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name);
                break;
            }
        }
        // Any exception from startActivity, such as no activity being able to take the link, is
        // reported to the listener rather than thrown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (listener != null) {
                listener.DirectMarketToFail();
            }
        }
        Uri data = Uri.parse(uriString);
    }

    final void startDownload(String url) {
        if (!TextUtils.isEmpty(url)) {
            DownloadManager downloadManager;
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request;
            request = new DownloadManager.Request(Uri.parse(url));
            // API levels above 13 use setNotificationVisibility, which keeps a notification after
            // the download completes; older levels fall back to setShowRunningNotification.
            if (android.os.Build.VERSION.SDK_INT > 13) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            } else {
                request.setShowRunningNotification(true);
            }
            // The download runs in the system DownloadManager; the returned id is not kept, so the
            // download is not tracked here. An empty URL enqueues nothing.
            downloadManager.enqueue(request);
        }
    }
}
