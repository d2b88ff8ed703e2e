// Stands in for the Yahoo Search SDK interface com.yahoo.mobile.client.share.search.interfaces.IImageViewer (not served).
package com.yahoo.mobile.client.share.search.interfaces;

import android.content.Context;
import android.content.Intent;

import com.yahoo.mobile.client.share.search.data.PhotoData;

import java.util.ArrayList;

public interface IImageViewer {
    Intent getIntent(Context context, String queryId, ArrayList<PhotoData> results, int startAtPosition, boolean fromUserRecallForColdStart);
}
