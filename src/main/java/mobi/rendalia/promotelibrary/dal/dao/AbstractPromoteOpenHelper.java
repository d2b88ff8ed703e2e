/*
 * Fixes the schema at version 1 for SQLiteOpenHelper and creates every table when a new database
 * file is opened; upgrade handling is left to subclasses.
 */
package mobi.rendalia.promotelibrary.dal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class AbstractPromoteOpenHelper extends SQLiteOpenHelper {

    public AbstractPromoteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + 1);
        // ifNotExists is false because onCreate runs only for a freshly created database.
        PromoteDaoMaster.createAllTables(db, false);
    }
}
