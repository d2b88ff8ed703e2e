/*
 * Shows the smart Wi-Fi layout with a back-arrow action bar; the up button closes the screen.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import hugo.weaving.DebugLog;

import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;

public class SmartWifiActivity extends AnalyticsActivity {

    @DebugLog
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_wifi);
        initActionBar();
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
        // Finishes on up but still returns the superclass's result for every item.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
