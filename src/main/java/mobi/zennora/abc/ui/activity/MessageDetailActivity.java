package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;

/**
 * The page of one pushed message (extra "message_id"); opening it marks the message read.
 */
public class MessageDetailActivity extends AnalyticsActivity {
    long messageId;
    WebView webView;
    View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        messageId = getIntent().getLongExtra("message_id", -1L);
        loadingView = findViewById(R.id.message_loading);
        webView = (WebView) findViewById(R.id.wv_message);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MessageDetailWebViewClient(this));
        webView.setWebChromeClient(new MessageDetailChromeClient(this));
        new MessageDetailLoadTask(this).execute(new String[0]);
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
        webView.destroy();
        super.onDestroy();
    }
}
