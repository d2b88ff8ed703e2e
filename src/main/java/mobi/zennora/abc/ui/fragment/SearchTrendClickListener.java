/*
 * Click handler bound to one trending keyword that launches a search for it and logs a trend
 * event. The keyword is fixed in the constructor, so a separate instance is needed for each
 * keyword.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.view.View;

import mobi.zennora.abc.search.SearchLauncher;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class SearchTrendClickListener implements View.OnClickListener {
    final YhSearchFragment fragment;
    final String keyword;
    final Activity activity;

    SearchTrendClickListener(YhSearchFragment fragment, String keyword, Activity activity) {
        this.fragment = fragment;
        this.keyword = keyword;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String what = keyword;
        // No empty check is made here, unlike the typed search paths, because the keyword comes
        // from the constructor rather than user input.
        SearchLauncher.startSearch(activity, what);
        ToolBoxAnalytics.sendUiEvent("ResultYhSearch", "trend", null);
    }
}
