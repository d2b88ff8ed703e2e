/*
 * Opens the app's main.db with the default cursor factory, under the shared greenDAO schema and
 * upgrade rule.
 */
package mobi.zennora.abc.dal;

import android.content.Context;

import mobi.zennora.abc.dal.store.DaoOpenHelper;

public class MainDaoHelper extends DaoOpenHelper {
    public MainDaoHelper(Context context) {
        super(context,"main.db", null);
    }
}
