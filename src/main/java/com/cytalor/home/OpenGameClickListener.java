package com.cytalor.home;

import android.content.Intent;
import android.view.View;

import com.cytalor.common.NetUtil;
import com.cytalor.teebikgames.GameActivity;

/**
 * Opens the game at one list position in GameActivity, passing the built game URL as the "Url"
 * extra.
 */
class OpenGameClickListener implements View.OnClickListener {
		final GameListAdapter adapter;
		final int position;

		OpenGameClickListener(GameListAdapter a, int p) {
			this.adapter = a;
			this.position = p;
		}
		
		@Override
		public void onClick(View arg0) {
			// Since location is "", buildAdUrl returns only "&ADTAG=" plus adTag and the gameId is
			// dropped. The locale prefix follows with no separator, e.g. gameUrl + "&ADTAG=t" +
			// "us".
			String url = adapter.items.get(position).gameItem.gameUrl
					+ NetUtil.buildAdUrl("", "",
							adapter.items.get(position).gameItem.gameId, "");
			url += NetUtil.getLocalePrefix(adapter.fragment.getActivity());

			Intent intent = new Intent(adapter.fragment.getActivity(), GameActivity.class);
			intent.putExtra("Source", "fragment");
			intent.putExtra("Url", url);
			adapter.fragment.getActivity().startActivity(intent);			
		}	
	}
