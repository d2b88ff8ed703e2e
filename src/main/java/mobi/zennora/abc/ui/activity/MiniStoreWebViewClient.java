package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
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
        // A link that isn't a web URL, such as a store or intent link, goes to the app that
        // handles it; every other link is loaded inside this WebView.
        if (!URLUtil.isValidUrl(url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.loadUrl(url);
        return true;
    }
}
