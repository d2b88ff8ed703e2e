/*
 * Opens a SQLite file at schema version 34, the same number as DaoMaster.SCHEMA_VERSION, and
 * creates both entity tables when the file is new. Subclasses supply the upgrade step.
 */
package mobi.zennora.abc.dal.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class AbstractDaoOpenHelper extends SQLiteOpenHelper {
    public AbstractDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 34);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version 34");
        DaoMaster.createAllTables(db, false);
    }
}
