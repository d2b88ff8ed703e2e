package com.cytalor.teebikgames;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * JavaScript interface "h5game" of the game page. When the page reports that a game starts, the
 * player remembers the game's id, asks before leaving it, and posts message 1103 (play stat, ads
 * back on).
 */
class JsBridge {
	final GameActivity activity;

	JsBridge(GameActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void playGame(String gameId) {
		Log.d("AndroidTest", "h5game playGame " + gameId);
		activity.pendingUrl = gameId == null ? "" : gameId;
		activity.exitPrompted = true;
		activity.handler.sendEmptyMessage(1103);
	}
}
