/*
 * Opens the store database at schema version 34 and, when SQLite creates a new file, builds every
 * table through StoreSchema without IF NOT EXISTS; subclasses supply the upgrade step.
 */
package mobi.zennora.wifilibrary.dal.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class BaseStoreHelper extends SQLiteOpenHelper {
    public BaseStoreHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 34);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 34");
        StoreSchema.createAllTables(db, false);
    }
}
