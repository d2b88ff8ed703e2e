package com.cytalor.model;

import org.json.JSONObject;

/**
 * One game of the portal's API list (JSON object {id, type, name, desc, url, icon, bpic, spic}).
 * The lists read it under several names: the home list (gameId, shortUrl, urlPrefix, gameUrl,
 * gameName), the activity list (id, url, name, description, bannerUrl) and the category list
 * (name, introduction, gameUrl, iconUrl); fromJson fills them all.
 */
public class GameItem {
	public String id;
	public String gameId;
	public String type;
	public String name;
	public String gameName;
	public String description;
	public String introduction;
	public String url;
	public String gameUrl;
	public String shortUrl;
	public String urlPrefix;
	public String iconUrl;
	public String bannerUrl;
	public String bpic;
	public String spic;

	/**
	 * A missing id falls back to the name, which the stats then carry as the game's id.
	 */
	public static GameItem fromJson(JSONObject json) {
		GameItem item = new GameItem();
		item.type = json.optString("type");
		item.name = json.optString("name");
		item.gameName = item.name;
		item.id = json.optString("id", item.name);
		item.gameId = item.id;
		item.description = json.optString("desc");
		item.introduction = item.description;
		item.url = json.optString("url");
		item.gameUrl = item.url;
		item.shortUrl = item.url;
		item.urlPrefix = item.url;
		item.iconUrl = json.optString("icon");
		item.bpic = json.optString("bpic");
		item.bannerUrl = item.bpic;
		item.spic = json.optString("spic");
		return item;
	}
}
