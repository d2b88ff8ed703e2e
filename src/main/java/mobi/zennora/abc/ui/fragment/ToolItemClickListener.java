/*
 * Routes a tap on the tools grid to the fragment: it looks up the tapped config item by position
 * and calls handleFunctionItem for type function or handleExchangeItem for type exchange. Any
 * other type does nothing.
 */
package mobi.zennora.abc.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import mobi.zennora.toolboxlibrary.config.jsonbean.ToolboxConfigBean.Items;

import org.dragonboy.alog.ALog;

class ToolItemClickListener implements AdapterView.OnItemClickListener {
	final ToolsFragment fragment;

	ToolItemClickListener(ToolsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ALog.d("TB_ToolsFragment", 4, "onItemClick " + position);

		// Skips taps on positions that the items list does not cover, including when it is null or
		// empty.
		if (fragment.items != null && !fragment.items.isEmpty() && position < fragment.items.size()) {
			Items item = fragment.items.get(position);
			String itemType = item.getItemType();
			if (!TextUtils.isEmpty(itemType) && "function".equals(itemType)) {
				fragment.handleFunctionItem(item);
			} else if (!TextUtils.isEmpty(itemType) && "exchange".equals(itemType)) {
				fragment.handleExchangeItem(item);
			}
		}

	}
}
