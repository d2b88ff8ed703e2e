/*
 * Handles any schema version change by dropping every table and recreating it through onCreate, so
 * all stored rows are lost.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class StoreUpgradeHelper extends BaseStoreHelper {
    public StoreUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Passing ifExists as true keeps the drop from failing when a table was absent in the old
        // schema.
        StoreSchema.dropAllTables(db, true);
        onCreate(db);
    }
}
