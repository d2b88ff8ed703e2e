/*
 * Keeps every link in the user agreement page inside the same WebView: returning false from
 * shouldOverrideUrlLoading lets the WebView load each URL itself.
 */
package mobi.zennora.abc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UserAgreementWebViewClient extends WebViewClient {
    final UserAgreementActivity activity;

    UserAgreementWebViewClient(UserAgreementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
