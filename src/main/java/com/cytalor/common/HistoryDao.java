/*
 * Reads and writes the history table through HistoryDbHelper, opening a writable database and
 * closing it on each call.
 */
package com.cytalor.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cytalor.database.HistoryDbHelper;
import com.cytalor.teebikgames.DrawableIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryDao {
	public static List<Map<String, Object>> queryHistory(HistoryDbHelper dbHelper) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// On an empty table moveToFirst fails, isAfterLast is true at once, and an empty list is
		// returned.
		Cursor c = db.rawQuery("select * from history",null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			String name = c.getString(c.getColumnIndex("name"));
			String time = c.getString(c.getColumnIndex("time"));
			String picurl= c.getString(c.getColumnIndex("picurl"));
			String url = c.getString(c.getColumnIndex("url"));// 得到url
			// Each row becomes a map that pairs the stored name, time, picurl and url with fixed
			// placeholder drawables for the icon and the play button.
			Map<String,Object> map = new HashMap<String, Object>();
			map.put("gameIcon", DrawableIds.defaut_pic);//默认头像
			map.put("name", name);
			map.put("time", time);
			map.put("play", DrawableIds.play_normal);
			map.put("picurl", picurl);
			map.put("url", url);
			list.add(map);
			c.moveToNext();
		}
		db.close();
		return list;
	}
	
	public static void insertHistory(HistoryDbHelper dbHelper, String name, String time, String url, String picurl) {
		Log.i("AndroidTest", "insert url is " + url);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// 插入数据
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("time", time);
		values.put("url", url);
		values.put("picurl", picurl);
		// replace inserts the row, or deletes and reinserts it when it conflicts with a unique
		// constraint in the table, so repeated entries can overwrite earlier ones.
		db.replace("history", null, values);
		db.close();
	}
}
