/*
 * Opens the store database at schema version 37 and, when the file is first created, builds all
 * tables through StoreSchema; the abstract class leaves onUpgrade to subclasses such as
 * StoreUpgradeHelper.
 */
package mobi.zennora.toolboxlibrary.dal.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class StoreOpenHelper extends SQLiteOpenHelper {

	  public StoreOpenHelper(Context context, String name,
	      SQLiteDatabase.CursorFactory factory) {
	    super(context, name, factory, 37);
	  }

	  @Override
	  public void onCreate(SQLiteDatabase db) {
	    Log.i("greenDAO", "Creating tables for schema version 37");
	    StoreSchema.createAllTables(db, false);
	  }

}
