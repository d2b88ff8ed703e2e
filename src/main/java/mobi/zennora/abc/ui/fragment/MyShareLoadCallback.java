/*
 * Receives the result of one share-history request for MyShareFragment. Success passes the list to
 * onDataLoaded; failure undoes the page step or empties the list, stops the current mode's spinner
 * and may show a toast.
 */
package mobi.zennora.abc.ui.fragment;

import android.view.View;

import java.util.List;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.ShareProtocol;

import org.dragonboy.alog.ALog;
import org.dragonboy.utils.ToastUtil;

class MyShareLoadCallback implements ResultCallback2<List<ShareProtocol.ProShareAccessPointFlow>> {
    final MyShareFragment fragment;

    MyShareLoadCallback(MyShareFragment mysharefragment) {
        fragment = mysharefragment;
    }

    @Override
    public void onFailure(int errorCode, String info) {
        fragment.refreshLayout.setRefreshing(false);

        // A failed later page steps page back, for example from 2 to 1, and keeps the rows already
        // shown; a failed first page clears the list and shows the empty view.
        if (fragment.page > 0) {
            fragment.page--;
        } else {
            fragment.shareList.clear();
            fragment.adapter.setItems(fragment.shareList);
            fragment.adapter.notifyDataSetChanged();
            fragment.emptyView.setVisibility(View.VISIBLE);

        }

        if (fragment.loadMode == LoadMode.REFRESH) {
            fragment.refreshLayout.setRefreshing(false);
        } else if (fragment.loadMode == LoadMode.LOAD_MORE) {
            fragment.refreshLayout.setLoading(false);
        }
        // Only errorCode -1 shows the wifi_state_tips_timeout text; any other code shows no toast.
        if (errorCode == -1)
            ToastUtil.show(fragment.context, fragment.context.getResources().getString(R.string.wifi_state_tips_timeout));
    }

    @Override
    public void onSuccess(List<ShareProtocol.ProShareAccessPointFlow> s) {
        ALog.d("MyShareFragment", 2, s.toString());

        fragment.onDataLoaded(s);
    }
}
