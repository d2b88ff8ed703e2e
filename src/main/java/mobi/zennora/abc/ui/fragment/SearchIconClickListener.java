/*
 * Click handler for the search icon that searches the current text of the fragment's search field
 * and logs an icon event, or shows a toast when the field is empty.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.view.View;

import mobi.zennora.abc.search.SearchLauncher;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.util.ToastUtils;

class SearchIconClickListener implements View.OnClickListener {
    final YhSearchFragment fragment;
    final Activity activity;

    SearchIconClickListener(YhSearchFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The text is read once and not trimmed, so a value of only spaces counts as non-empty and
        // is sent to SearchLauncher.
        String keyword = this.fragment.searchEditText.getText().toString();
        if (!keyword.isEmpty()) {
            SearchLauncher.startSearch(activity, keyword);

            ToolBoxAnalytics.sendUiEvent("ResultYhSearch", "icon", null);
        } else {
            ToastUtils.show(activity,
                    "Please enter the search content! ");
        }

    }
}
