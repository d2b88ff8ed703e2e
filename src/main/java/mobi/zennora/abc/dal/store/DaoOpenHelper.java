/*
 * Supplies the upgrade rule for the greenDAO helper: any version change rebuilds the schema from
 * scratch.
 */
package mobi.zennora.abc.dal.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DaoOpenHelper extends AbstractDaoOpenHelper {
    public DaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Dropping with IF EXISTS and then recreating loses every stored speed and safety score.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
