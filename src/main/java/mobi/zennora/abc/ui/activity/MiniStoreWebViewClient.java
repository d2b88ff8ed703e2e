package mobi.zennora.abc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MiniStoreWebViewClient extends WebViewClient {
    final MiniStoreActivity activity;

    MiniStoreWebViewClient(MiniStoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link, whatever its scheme, is loaded inside this WebView.
        view.loadUrl(url);
        return true;
    }
}
