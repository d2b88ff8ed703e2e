package mobi.zennora.abc.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 说明页面的WebViewClient.
 * WebViewClient of the explanation page. 
 */
class ExplanationWebViewClient extends WebViewClient {
    final ExplanationActivity activity;

    ExplanationWebViewClient(ExplanationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 如果页面中链接，如果希望点击链接继续在当前browser中响应，而不是新开Android的系统browser中响应该链接，必须覆盖
        // webview的WebViewClient对象
        // If a link on the page, if you want to click on the link continues to
        // respond in the current browser, rather than
        // open the Android system browser within the response to the link , you
        // must override the WebView the WebViewClient
        // objective
        view.loadUrl(url);
        // Returning true marks the URL as handled, so WebView does not also load it on its own.
        return true;
    }
}
