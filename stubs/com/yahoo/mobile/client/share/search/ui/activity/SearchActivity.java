// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.ui.activity.SearchActivity (not served). A query box
// and a result list: the query goes through the plugin's network layer (INetworkAsync) to the search server named
// by the system property "app.server" (GET <server>/search?p=<query>, answer
// {"results":[{"title":..,"url":..}]}); a result opens in the plugin's web previewer.
package com.yahoo.mobile.client.share.search.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yahoo.mobile.client.share.search.SearchError;
import com.yahoo.mobile.client.share.search.interfaces.IFactory;
import com.yahoo.mobile.client.share.search.interfaces.INetworkAsync;
import com.yahoo.mobile.client.share.search.settings.SearchSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchActivity extends Activity {

    public static class IntentBuilder {
        private final ArrayList<String> verticals = new ArrayList<String>();
        private TrendingSearchEnum trendingCategory;
        private String queryString = "";

        public IntentBuilder setTrendingCategory(TrendingSearchEnum category) {
            this.trendingCategory = category;
            return this;
        }

        public IntentBuilder addWebVertical() {
            verticals.add("web");
            return this;
        }

        public IntentBuilder addImageVertical() {
            verticals.add("image");
            return this;
        }

        public IntentBuilder addVideoVertical() {
            verticals.add("video");
            return this;
        }

        public IntentBuilder addLocalVertical() {
            verticals.add("local");
            return this;
        }

        public IntentBuilder setQueryString(String queryString) {
            this.queryString = queryString;
            return this;
        }

        /** Throws IllegalStateException when SearchSDKSettings are not initialized. */
        public Intent buildIntent(Context context) {
            SearchSdk.getInstance();
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("query", queryString);
            intent.putStringArrayListExtra("verticals", verticals);
            if (trendingCategory != null) {
                intent.putExtra("trending", trendingCategory.name());
            }
            return intent;
        }
    }

    private IFactory factory;
    private EditText queryView;
    private TextView statusView;
    private ArrayAdapter<String> adapter;
    private final List<String> urls = new ArrayList<String>();
    private Object pendingRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        factory = SearchSdk.getInstance().getFactory();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        queryView = new EditText(this);
        queryView.setSingleLine(true);
        queryView.setText(getIntent().getStringExtra("query"));
        Button searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(queryView.getText().toString());
            }
        });
        statusView = new TextView(this);
        ListView results = new ListView(this);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        results.setAdapter(adapter);
        results.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(factory.getWebPreviewer().getIntent(SearchActivity.this, urls.get(position), null));
            }
        });
        root.addView(queryView);
        root.addView(searchButton);
        root.addView(statusView);
        root.addView(results);
        setContentView(root);
        if (queryView.getText().length() > 0) {
            search(queryView.getText().toString());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        factory.getInstrument().activityOnStart(this);
    }

    @Override
    protected void onStop() {
        factory.getInstrument().activityOnStop(this);
        super.onStop();
    }

    private void search(String query) {
        String server = System.getProperty("app.server");
        if (server == null) {
            statusView.setText("Search service not set");
            return;
        }
        if (pendingRequest != null) {
            factory.getNetwork(this).cancelRequest(pendingRequest);
        }
        statusView.setText("Searching...");
        String url = server + "/search?p=" + URLEncoder.encode(query);
        pendingRequest = factory.getNetwork(this).requestAsync(url, 0, null, null,
                new INetworkAsync.Listener<List<String[]>>() {
                    @Override
                    public void onResponse(List<String[]> response) {
                        pendingRequest = null;
                        showResults(response);
                    }

                    @Override
                    public void onError(SearchError error) {
                        pendingRequest = null;
                        statusView.setText("Search failed");
                    }
                },
                new INetworkAsync.Parser<List<String[]>>() {
                    @Override
                    public List<String[]> parse(byte[] data, Map<String, String> headers) {
                        List<String[]> list = new ArrayList<String[]>();
                        try {
                            JSONArray results = new JSONObject(new String(data, "UTF-8")).optJSONArray("results");
                            for (int i = 0; results != null && i < results.length(); i++) {
                                JSONObject item = results.getJSONObject(i);
                                list.add(new String[]{item.optString("title"), item.optString("url")});
                            }
                        } catch (Exception ignored) {
                        }
                        return list;
                    }
                }, 30000, "search");
    }

    private void showResults(List<String[]> results) {
        adapter.clear();
        urls.clear();
        for (String[] result : results) {
            adapter.add(result[0]);
            urls.add(result[1]);
        }
        statusView.setText(results.size() + " results");
    }
}
