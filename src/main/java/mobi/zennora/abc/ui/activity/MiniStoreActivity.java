/*
 * Shows a web-based mini store inside this screen. onCreate inflates the layout, sets up the
 * back-arrow action bar, picks up the loading image and text, enables JavaScript, attaches a
 * chrome client and a view client, then loads the store URL taken from the app config. The action
 * bar's up button closes the activity.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;

public class MiniStoreActivity extends AnalyticsActivity {

    private WebView webView;
    /**
     * Built when the field is initialised with this activity, so it already exists when onCreate
     * hands it to the WebView.
     */
    private WebViewClient webViewClient = new MiniStoreWebViewClient(this);
    ImageView loadingImage;
    TextView loadingText;

    AnimationDrawable loadingAnimation;

    @Override
    @DebugLog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_store);
        initActionBar();
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading);
        // The layout's loading image must hold an AnimationDrawable; any other drawable type makes
        // this cast throw.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();

        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String urlString = AppConfigManager.getAppConfig(this).getFinalUrl().getMiniStore();
        // Both clients are attached before loadUrl, so the very first page load already goes
        // through them.
        webView.setWebChromeClient(new MiniStoreChromeClient(this));

        webView.setWebViewClient(webViewClient);
        webView.loadUrl(urlString);
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes the screen, and the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
