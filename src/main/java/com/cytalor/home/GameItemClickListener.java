/*
 * Opens a tapped game row, unless it is a Facebook ad row (view type 2). It starts MTA statistics
 * and logs a viewGame event with the game id. It then builds the game URL from the item's
 * urlPrefix, a buildAdUrl query and the locale suffix, and starts GameActivity with the Source and
 * Url extras.
 */
package com.cytalor.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cytalor.common.AppConfig;
import com.cytalor.common.NetUtil;
import com.cytalor.teebikgames.GameActivity;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.util.Properties;

class GameItemClickListener implements AdapterView.OnItemClickListener {
	
	HomeFragment fragment;
	
	GameItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,	int position, long id) {

		// facebook ads (type 2) handle their own clicks
		if (fragment.gameAdapter.getItemViewType(position) != 2) {
			// MTA
			try {
				// A failed MTA start is only logged, and event tracking below still runs.
				StatService.startStatService(fragment.getActivity(), AppConfig.statAppKey, "2.1.0");
			} catch (MtaSDkException e) {
				Log.e("AndroidTest", "MTA start failed -----------------------");
			}
			Properties prop = new Properties();
			// Position indexes mergedItems, the list that updateGameList hands to the adapter, so
			// the tapped row and this item match.
			prop.setProperty("clickItem", fragment.mergedItems.get(position).gameItem.gameId);
			StatService.trackCustomKVEvent(fragment.getActivity(), "viewGame", prop);
			String url = fragment.mergedItems.get(position).gameItem.urlPrefix + 
					NetUtil.buildAdUrl("h5", "norList", fragment.mergedItems.get(position).gameItem.gameId, "");
			url += NetUtil.getLocalePrefix(fragment.getActivity());
			Intent intent = new Intent(fragment.getActivity(), GameActivity.class);
			intent.putExtra("Source", "fragment");
			intent.putExtra("Url", url);
			fragment.getActivity().startActivity(intent);
		}
	}

}
