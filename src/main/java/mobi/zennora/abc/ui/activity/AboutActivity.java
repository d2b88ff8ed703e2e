/*
 * Shows an about page in a web view and offers an up button that closes the screen. onCreate loads
 * the about address from the app config and appends the common query parameters. Before the page
 * loads, it fills the package-visible loading image, text and animation fields and hands this
 * activity to ProgressWebChromeClient. onDestroy releases the web view before the superclass
 * teardown.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.network.CommonQuery;

public class AboutActivity extends AnalyticsActivity {

    private static String TAG = "AboutActivity";
    ImageView loadingImage;
    TextView loadingText;
    AnimationDrawable loadingAnimation;

    private WebView webView;
    private String query;

    @Override
    @DebugLog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        setupActionBar();
        loadingImage = (ImageView) findViewById(R.id.iv_aboutloading);
        // The cast succeeds only when the layout gives this image view an AnimationDrawable (or no
        // drawable at all); any other drawable throws ClassCastException and ends onCreate.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingText = (TextView) findViewById(R.id.tv_aboutloading);
        webView = (WebView) findViewById(R.id.wvAbout);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        String about= AppConfigManager.getAppConfig(this).getProtocolUrl().getAbout();
        query = CommonQuery.buildCommonParams(this);
        // The address is joined by plain concatenation: a base B and a query "a=1&b=2" give
        // "B?a=1&b=2".
        String url = about + "?" + query;
        webView.loadUrl(url);
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the web view while the activity is still intact; the web view must not be used
        // after this call.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes the screen, but the superclass call still runs for every item, so its return
        // value is what the menu framework sees.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
