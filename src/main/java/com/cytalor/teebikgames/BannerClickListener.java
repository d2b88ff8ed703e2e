package com.cytalor.teebikgames;

import android.content.Intent;
import android.view.View;

import com.cytalor.common.NetUtil;
import com.cytalor.model.GameItem;

/**
 * Opens the game of a banner page or of the horizontal strip in GameActivity.
 */
class BannerClickListener implements View.OnClickListener {
	final MainActivity activity;
	final GameItem game;

	BannerClickListener(MainActivity activity, GameItem game) {
		this.activity = activity;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		String url = game.url + NetUtil.buildAdUrl("h5", "banner", game.id, "") + NetUtil.getLocalePrefix(activity);
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra("Url", url);
		activity.startActivity(intent);
	}
}
