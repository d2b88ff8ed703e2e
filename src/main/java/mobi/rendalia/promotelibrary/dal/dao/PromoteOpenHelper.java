/*
 * On a schema version change, drops every table and recreates it through onCreate, so all stored
 * download rows are discarded rather than migrated.
 */
package mobi.rendalia.promotelibrary.dal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PromoteOpenHelper extends AbstractPromoteOpenHelper {

    public PromoteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 当表更新时
        Log.i("greenDAO",
                "Upgrading schema from version " + oldVersion + " to " + newVersion
                        + " by dropping all tables");
        PromoteDaoMaster.dropAllTables(db, true);
        // Recreation must follow the drop; without it the database would be left with no download
        // table.
        onCreate(db);
    }
}
