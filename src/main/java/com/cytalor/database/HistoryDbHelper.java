/*
 * Opens the SQLite database history_db at schema version 1 and creates its history table, keyed by
 * url, with text columns name, time and picurl.
 */
package com.cytalor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {

	public HistoryDbHelper(Context context) {
		super(context, "history_db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		String createSql = 
				"CREATE TABLE IF NOT EXISTS history (url varchar(1024) primary key,"
				+ "name varchar(20),"
				+ "time varchar(20),"
				+ "picurl varchar(1024))";
		
			db.execSQL(createSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every stored row, and the liked table is dropped but not recreated.
		db.execSQL("drop table if exists history");
		db.execSQL("drop table if exists liked");
		onCreate(db);
	}

}
