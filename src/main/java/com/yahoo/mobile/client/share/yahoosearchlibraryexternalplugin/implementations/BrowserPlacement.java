package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.content.Intent;

import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.data.SearchQuery;
import com.yahoo.mobile.client.share.search.interfaces.IImageViewer;
import com.yahoo.mobile.client.share.search.ui.activity.ImageGalleryActivity;

import java.util.ArrayList;

/**
 * class implementing the IImageViewer interface
 */
public class BrowserPlacement implements IImageViewer {

    /**
     * this method returns the intent that will be opened when clicking the image
     * (when the user click a result photo, this intent will be opened)
     *
     * @param results         all the photo results
     * @param startAtPosition the position of the photo clicked
     * @return the Intent to be opened when click the photo result
     */
    @Override
    public Intent getIntent(Context context, String queryId, ArrayList<PhotoData> results, int startAtPosition,
                            boolean fromUserRecallForColdStart) {

        // queryId serves both as the query id and as the SearchQuery's query string.
        // startAtPosition and fromUserRecallForColdStart are passed through, while the other
        // arguments are the same fixed values on every call.
        return ImageGalleryActivity.getIntent(
                context, queryId,
                startAtPosition, results, 0,
                new SearchQuery(new SearchQuery.Builder().setQueryString(queryId)),
                null,
                5,
                true,
                fromUserRecallForColdStart);
    }

}
