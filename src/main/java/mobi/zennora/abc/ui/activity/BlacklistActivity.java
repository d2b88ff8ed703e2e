/*
 * Lists the saved blacklist entries by SSID. onCreate builds a BlackListManager over the app
 * instance, finds the views, then loads the list. loadBlacklist maps each BlackEntry to an
 * ItemComparator label and gives the result to a BlacklistAdapter created with this activity.
 * updateEmptyView switches between the placeholder and the list. initViews must run before
 * loadBlacklist, because loadBlacklist and updateEmptyView both use the views it finds.
 */
package mobi.zennora.abc.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import mobi.zennora.app.MyApp;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.abc.ui.model.ItemComparator;
import mobi.zennora.deluxe.R;
import mobi.zennora.wifilibrary.blacklist.BlackListManager;
import mobi.zennora.wifilibrary.dal.store.BlackEntry;

public class BlacklistActivity extends AnalyticsActivity {
    private MyApp app;
    private ListView listView;
    BlackListManager blacklistManager;
    BlacklistAdapter adapter;
    private View emptyView;
    List<ItemComparator> blacklist;

    @Override
    @DebugLog
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        setupActionBar();
        app = MyApp.getInstance();

        blacklistManager = new BlackListManager(app);
        initViews();
        loadBlacklist();
    }

    private void setupActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.icon_back);
        }
    }

    /**
     * Only the SSID of each stored entry is copied, into the item label; the list keeps the order
     * returned by getAll.
     */
    private void loadBlacklist() {
        List<BlackEntry> list = blacklistManager.getAll();
        List<ItemComparator> ans = new ArrayList<>();
        for (BlackEntry te : list) {
            ItemComparator ic = new ItemComparator();
            ic.setLabel(te.getSsid());
            ans.add(ic);
        }
        // The field is assigned before updateEmptyView, so the visibility check sees the new list.
        // An empty result shows the placeholder and hides the list.
        blacklist = ans;
        updateEmptyView();
        adapter = new BlacklistAdapter(this, blacklist);
        listView.setAdapter(adapter);
    }

    /**
     * Null and empty lists are treated alike. Any code that changes blacklist must call this again
     * to keep the two views in step.
     */
    final void updateEmptyView() {
        if (blacklist == null || blacklist.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        emptyView = findViewById(R.id.rlEmpty);
        listView = (ListView) findViewById(R.id.lvBlacklist);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
