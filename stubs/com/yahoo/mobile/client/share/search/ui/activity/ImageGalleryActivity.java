// Stands in for the Yahoo Search SDK class com.yahoo.mobile.client.share.search.ui.activity.ImageGalleryActivity (not served): shows
// which image of a result list was opened.
package com.yahoo.mobile.client.share.search.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;

import java.util.ArrayList;

public class ImageGalleryActivity extends Activity {

    public static Intent getIntent(Context context, String queryId, int startAtPosition, ArrayList<PhotoData> results,
                                   int totalOffset, SearchQuery query, String nextPageUrl, int pageSize,
                                   boolean showActions, boolean fromUserRecallForColdStart) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("query", query.getQueryString());
        intent.putExtra("position", startAtPosition);
        intent.putExtra("results", results);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        ArrayList<?> results = (ArrayList<?>) getIntent().getSerializableExtra("results");
        text.setText(getIntent().getStringExtra("query") + ": image " + (getIntent().getIntExtra("position", 0) + 1)
                + " of " + (results == null ? 0 : results.size()));
        setContentView(text);
    }
}
