/*
 * Keeps every link on the terms and privacy page inside the same WebView: returning false from
 * shouldOverrideUrlLoading lets the WebView load each URL itself.
 */
package mobi.zennora.abc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TermsWebViewClient extends WebViewClient {
    final TermsAndPrivacyActivity activity;

    TermsWebViewClient(TermsAndPrivacyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
