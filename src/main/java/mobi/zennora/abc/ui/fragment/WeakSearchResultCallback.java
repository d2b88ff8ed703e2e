/*
 * Callback for a list-of-strings result that holds its YhSearchFragment only weakly, so a pending
 * request does not keep the fragment in memory. Results reach onResultsLoaded only while the
 * fragment can still be reached.
 */
package mobi.zennora.abc.ui.fragment;

import java.lang.ref.WeakReference;
import java.util.List;

import mobi.zennora.toolboxlibrary.callback.ResultCallback2;

class WeakSearchResultCallback implements ResultCallback2<List<String>> {
    WeakReference<YhSearchFragment> fragmentRef;

    WeakSearchResultCallback(YhSearchFragment fragment) {
        fragmentRef = new WeakReference<YhSearchFragment>(fragment);
    }

    @Override
    public void onSuccess(List<String> result) {
        YhSearchFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onResultsLoaded(result);
        }
    }

    /**
     * Failures are dropped and never reach the fragment.
     */
    @Override
    public void onFailure(int errorCode, String msg) {

    }
}
