package mobi.zennora.abc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Mail links of the stop-sharing page open a mail app; every other link loads in the page.
 */
class StopShareWebViewClient extends WebViewClient {
    final StopShareWifiActivity activity;

    StopShareWebViewClient(StopShareWifiActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith("mailto:")) {
            activity.sendEmail(url);
            return true;
        }
        return false;
    }
}
