/*
 * Hides the message detail screen's loading view once the WebView reports progress above 1;
 * console messages go to the default handling unchanged.
 */
package mobi.zennora.abc.ui.activity;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MessageDetailChromeClient extends WebChromeClient {
    final MessageDetailActivity activity;

    MessageDetailChromeClient(MessageDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Reports of 0 or 1 keep the loading view, while 2 or more hide it, well before the page
        // reaches 100.
        if (newProgress > 1) {
            activity.loadingView.setVisibility(View.GONE);
        }
    }
}
