/*
 * Decides where links inside the message detail WebView go. about:blank is left to the WebView. A
 * URL that URLUtil rejects is handed to another app through ACTION_VIEW and the detail screen
 * closes. Everything else, including a failed hand-off, falls back to the default WebViewClient
 * handling.
 */
package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MessageDetailWebViewClient extends WebViewClient {
    final MessageDetailActivity activity;

    MessageDetailWebViewClient(MessageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String discontinuePage = "about:blank";
        boolean isBlankPage = url != null && url.equals(discontinuePage);
        if (isBlankPage) {
            return false;
        }
        if (!URLUtil.isValidUrl(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                // Finishing after a successful start leaves the other app in front, with no detail
                // screen to come back to.
                activity.finish();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
