/*
 * Carries the answer to one coin-history page request back to the owning fragment, reading and
 * changing its paging fields directly. On success the list goes to onCreditsLoaded. On failure the
 * page counter is stepped back the same way an empty page steps it back, and the spinner that
 * matches the current load type is stopped.
 */
package mobi.zennora.abc.ui.fragment;

import java.util.List;

import mobi.zennora.deluxe.R;
import mobi.zennora.toolboxlibrary.callback.ResultCallback2;
import mobi.zennora.toolboxlibrary.dal.jsonbean.CoinProtocol.ProCoinFlow;

import org.dragonboy.alog.ALog;
import org.dragonboy.util.ToastUtils;

class CreditsLoadCallback implements ResultCallback2<List<ProCoinFlow>> {
	final SwiftCreditsFragment owner;

	CreditsLoadCallback(SwiftCreditsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(List<ProCoinFlow> result) {
		ALog.d("SwiftCreditsFragment", 2, result.toString());
		owner.onCreditsLoaded(result);
	}

	@Override
	public void onFailure(int errorCode, String errorMessage) {
		owner.refreshLayout.setRefreshing(false);
		if (owner.page > 0) {
			owner.page--;
		} else {
			owner.items.clear();
			owner.adapter.setItems(owner.items);
			owner.adapter.notifyDataSetChanged();
		}
		if (owner.loadType == LoadType.REFRESH) {
			owner.refreshLayout.setRefreshing(false);
		} else if (owner.loadType == LoadType.LOAD_MORE) {
			owner.refreshLayout.setLoading(false);
		}
		// Error code -1 is the only case that shows the timeout tip to the user; any other code is
		// only logged.
		if (errorCode == -1) {
			ToastUtils.show(owner.context, owner.context.getResources().getString(R.string.wifi_state_tips_timeout));
		}
		ALog.d("SwiftCreditsFragment", 2, errorCode + errorMessage);
	}
}
