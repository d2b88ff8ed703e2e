/*
 * Logs each change and each invalidation of the WifiListAdapter's data under the
 * TB_WifiListAdapter tag; the adapter's constructor registers one instance, so every
 * notifyDataSetChanged call leaves a log line.
 */
package mobi.zennora.abc.ui.adapter;

import android.database.DataSetObserver;

import org.dragonboy.alog.ALog;

/**
 * DataSetObserver，数据变化时记录日志.
 * 
 */
class AdapterDataObserver extends DataSetObserver {

	final WifiListAdapter adapter;

	/**
	 * 构造函数.
	 * 
	 * @param adapter
	 *            适配器实例
	 */
	AdapterDataObserver(WifiListAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		ALog.d("TB_WifiListAdapter",
				4, "data onChanged");
	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
		ALog.d("TB_WifiListAdapter",
				4, "data onInvalidated");
	}

}
