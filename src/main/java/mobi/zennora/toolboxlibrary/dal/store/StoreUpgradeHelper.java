/*
 * Handles a schema version change by dropping the four tables and recreating them, so every row
 * they held is lost on upgrade.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class StoreUpgradeHelper extends StoreOpenHelper {

	public StoreUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory);
	}

	  @Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to "
	        + newVersion + " by dropping all tables");
	    // true tolerates tables that are already missing, before onCreate rebuilds them all.
	    StoreSchema.dropAllTables(db, true);
	    onCreate(db);
	  }
}
