package mobi.zennora.abc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import mobi.zennora.abc.ui.adapter.MessageListAdapter;
import mobi.zennora.abc.ui.lifecycle.AnalyticsActivity;
import mobi.zennora.deluxe.R;
import mobi.zennora.push.MessageStore;
import mobi.zennora.push.StoreListener;
import mobi.zennora.toolboxlibrary.dal.store.UserInfoEntity;

import org.dragonboy.TaskRunner;

/**
 * The pushed messages of the current topic, newest first. Opening one marks it read and shows its
 * page.
 */
public class MessageActivity extends AnalyticsActivity implements StoreListener, AdapterView.OnItemClickListener {
    View loadingView;
    View contentLayout;
    MessageListAdapter adapter;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.icon_back);
        }
        loadingView = findViewById(R.id.message_loading);
        contentLayout = findViewById(R.id.message_content);
        listView = (ListView) findViewById(R.id.lv_message);
        listView.setEmptyView(findViewById(R.id.message_empty));
        listView.setOnItemClickListener(this);
        MessageStore.getInstance(this).addListener(this);
        new MessageLoadTask(this).execute(new String[0]);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfoEntity message = adapter.getMessage(position);
        if (!message.isEnabled()) {
            TaskRunner.runAsync(new MessageMarkReadRunnable(this, message));
        }
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra("message_id", message.getId().longValue());
        startActivity(intent);
    }

    /**
     * The store changed (a message arrived or was read): the list is loaded again.
     */
    @Override
    public void onChanged() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new MessageRefreshTask(MessageActivity.this).execute(new String[0]);
            }
        });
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
        MessageStore.getInstance(this).removeListener(this);
        super.onDestroy();
    }
}
