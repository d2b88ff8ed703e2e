/*
 * Shows the coin explanation page in a web view. The address is the coin explanation URL from the
 * app config, followed by "?" and the common query parameters. This activity is handed to both
 * ExplanationChromeClient and ExplanationWebViewClient, alongside the package-visible loading
 * image, text and animation fields. onDestroy destroys the web view before the superclass
 * teardown.
 */
package mobi.zennora.abc.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.config.AppConfigManager;
import mobi.zennora.toolboxlibrary.dal.network.CommonQuery;

public class ExplanationActivity extends AnalyticsActivity {
    private WebView webView;
    ImageView loadingImage;
    TextView loadingText;
    AnimationDrawable loadingAnimation;

    private String query;
    private final String TAG = "TB_ExplanationActivity";
    /**
     * Created during field initialisation, before onCreate has found any view. The client is
     * attached to the web view only later in onCreate, once the loading views are set.
     */
    private WebViewClient webViewClient = new ExplanationWebViewClient(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explantion);
        setupActionBar();
        loadingImage = (ImageView) findViewById(R.id.iv_explanationloading);
        // The cast succeeds only if the layout gives this image an AnimationDrawable or no
        // drawable; any other drawable throws ClassCastException.
        loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        loadingText = (TextView) findViewById(R.id.tv_explanationloading);
        webView = (WebView) findViewById(R.id.wvexplanation);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ExplanationChromeClient(this));
        webView.setWebViewClient(webViewClient);
        String explanation = AppConfigManager.getAppConfig(this).getCoinUrl().getExplanation();
        query = CommonQuery.buildCommonParams(this);
        // Plain concatenation: a base B and a query "a=1&b=2" give "B?a=1&b=2".
        String url = explanation + "?" + query;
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
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Frees the web view while the activity is still intact; the web view must not be used
        // after this call.
        webView.destroy();
        super.onDestroy();
    }

}
