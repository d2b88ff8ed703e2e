package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.ListView;

import mobi.zennora.abc.ui.adapter.LanguageAdapter;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;

/**
 * The app's language: the system's, or one of the listed ones.
 */
public class LanguageSettingActivity extends AnalyticsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        ListView listView = (ListView) findViewById(R.id.lv_language);
        listView.setAdapter(new LanguageAdapter(this, getResources().getStringArray(R.array.app_language_names)));
        listView.setOnItemClickListener(new LanguageItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
