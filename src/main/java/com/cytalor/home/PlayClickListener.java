package com.cytalor.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.cytalor.common.AppConfig;
import com.cytalor.common.NetUtil;
import com.cytalor.teebikgames.GameActivity;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Handles the play button for one list position. It first records a "viewGame" event through
 * Tencent's StatService keyed by the game id. It then opens GameActivity with the same game URL
 * that OpenGameClickListener builds.
 */
class PlayClickListener implements View.OnClickListener {
	final GameListAdapter adapter;
	final int position;

	PlayClickListener(GameListAdapter a, int p) {
		this.adapter = a;
		this.position = p;
	}

	@Override
	public void onClick(View v) {
		String name = adapter.items.get(position).gameItem.gameName;
		// The formatted time is not stored, so this line has no effect on the event or the URL.
		new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date());
		try {
			// The service is started on every click, and a start failure is only logged, so the
			// event below is still sent.
			StatService.startStatService(adapter.fragment.getActivity(),
					AppConfig.statAppKey, "2.1.0");
		} catch (MtaSDkException e) {
			Log.e("AndroidTest", "MTA start failed -----------------------");
		}
		Properties prop = new Properties();
		// The event carries one property, clickPlay, whose value is the game id at this position.
		prop.setProperty("clickPlay", adapter.items.get(position).gameItem.gameId);
		StatService
				.trackCustomKVEvent(adapter.fragment.getActivity(), "viewGame", prop);

		// As with OpenGameClickListener, the empty location means the gameId passed as item is not
		// added to the URL.
		String url = adapter.items.get(position).gameItem.gameUrl
				+ NetUtil.buildAdUrl("", "",
						adapter.items.get(position).gameItem.gameId, "");
		url += NetUtil.getLocalePrefix(adapter.fragment.getActivity());

		Intent intent = new Intent(adapter.fragment.getActivity(),
				GameActivity.class);
		intent.putExtra("Source", "fragment");
		intent.putExtra("Url", url);
		adapter.fragment.getActivity().startActivity(intent);
	}
}
