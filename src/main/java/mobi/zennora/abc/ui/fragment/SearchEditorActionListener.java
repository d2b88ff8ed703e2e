/*
 * Editor action handler for the search field. It starts a search through SearchLauncher when the
 * keyboard's search action or an Enter key press arrives, and shows a toast instead when the field
 * is empty.
 */
package mobi.zennora.abc.ui.fragment;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import mobi.zennora.abc.search.SearchLauncher;
import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

import org.dragonboy.util.ToastUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final YhSearchFragment fragment;
    final Activity activity;

    SearchEditorActionListener(YhSearchFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Accepts a null event, as sent for a soft keyboard action, or only the key-down of a key
        // event, so a hardware Enter does not fire on both down and up. It then needs either the
        // search action id or the Enter key code.
        if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN)
                && (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            // The empty check is not trimmed, so a field that holds only spaces is still searched.
            if (this.fragment.searchEditText.getText().toString().isEmpty()) {
                ToastUtils.show(activity,
                        "Please enter the search content! ");
            } else {
                SearchLauncher.startSearch(activity, this.fragment.searchEditText.getText().toString());

                ToolBoxAnalytics.sendUiEvent("ResultYhSearch", "keyboard", null);
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after this one.
        return false;
    }
}
